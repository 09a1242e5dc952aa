/*
 * An Animation that spins a view one full turn in 3D around its own centre. initialize stores the
 * view's centre. On each frame, applyTransformation rotates a Camera by a fraction of 360 degrees
 * and writes the result into the frame's matrix, pivoted on that centre.
 */
package com.quatevex.yishopcustomer.Util;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class FlipAnimation extends Animation {
    Camera camera = new Camera();
    int centerX;
    int centerY;
    /**
     * 0 rotates about the X axis; any other value rotates about the Y axis.
     */
    public int rotationAxis = 1;
    /**
     * True turns from 0 to 360 degrees and false from 360 back to 0; at the halfway point (0.5),
     * both give 180.
     */
    public boolean reverse = true;

    @Override
    protected void applyTransformation(float interpolatedTime,
                                       Transformation transformation) {

        super.applyTransformation(interpolatedTime, transformation);
        final Matrix matrix = transformation.getMatrix();

        // Saving and restoring around the rotation stops each frame's angle from adding onto the
        // previous frame's.
        camera.save();

        if (rotationAxis == 0) {
            if (reverse)
                camera.rotateX(interpolatedTime * 360);
            else
                camera.rotateX(360 - (interpolatedTime * 360));
        } else {
            if (reverse)
                camera.rotateY(interpolatedTime * 360);
            else
                camera.rotateY(360 - (interpolatedTime * 360));
        }

        camera.getMatrix(matrix);
        // Shifting to the origin before the rotation and back afterwards makes the view turn about
        // its centre rather than its top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
        camera.restore();
    }

    @Override
    public void initialize(int width, int height, int parentWidth,
                           int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        centerX = (width / 2);
        centerY = (height / 2);
    }
}
