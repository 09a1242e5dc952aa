package com.quatevex.yishopcustomer.View.face;

import android.graphics.PointF;

/**
 * One face followed across camera frames: its id, the midpoint between the eyes, the eye
 * distance, the detector's confidence and pose, and when it was last seen (ms).
 */
public class FaceTracker {

    private int id;
    private PointF center = new PointF();
    private float eyesDistance;
    private float confidence;
    private float pose;
    private long time;

    public void update(int id, PointF center, float eyesDistance, float confidence, float pose, long time) {
        set(id, center, eyesDistance, confidence, pose, time);
    }

    public void set(int id, PointF center, float eyesDistance, float confidence, float pose, long time) {
        this.id = id;
        this.center = new PointF(center.x, center.y);
        this.eyesDistance = eyesDistance;
        this.confidence = confidence;
        this.pose = pose;
        this.time = time;
    }

    public void reset() {
        set(0, new PointF(), 0, 0, 0, 0);
    }

    public int getId() {
        return id;
    }

    public PointF getCenter() {
        return center;
    }

    /**
     * Copies the midpoint into the given point.
     */
    public void getMidPoint(PointF point) {
        point.set(center.x, center.y);
    }

    public float getEyesDistance() {
        return eyesDistance;
    }

    public float getConfidence() {
        return confidence;
    }

    public float getPose() {
        return pose;
    }

    public long getTime() {
        return time;
    }
}
