/*
 * Answers the short-video (note) paths: register binds each path to a handler on the ShopServer,
 * and ShopServer.dispatch runs that handler while holding the lock on the shared ShopData. Every
 * handler reads and changes lists inside the catalogue's "social" object: videos, video_authors,
 * liked_videos, collected_videos, followed_users, video_comments, liked_comments and media_sizes.
 * array() creates a missing list the first time it is asked for. These lists are not kept per
 * user, so they hold one set of likes, follows and comments for whichever user is signed in. Video
 * lists are built as cards, and card() adds the author, the like count (the catalogue's count plus
 * one when liked_videos holds the id) and the cover's size, which uploadFile records in
 * media_sizes. Lists go through ShopServer.page for paging.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/**
 * Stand-in for the mall backend's short-video (note) paths, answered by {@link ShopServer} from
 * the catalogue's social.videos and social.video_authors; likes, collections, follows and
 * comments of the signed-in user are kept in the "social" part too, so ShopServer.reset()
 * forgets them.
 */
class ShortVideoRoutes {

    static final String SHORT_VIDEO_LIST = "/short-video/list";
    static final String SHORT_VIDEO_USER_NOTES = "/short-video/user-notes";
    static final String SHORT_VIDEO_COLLECT_LIST = "/short-video/collect-list";
    static final String SHORT_VIDEO_LIKE_LIST = "/short-video/like-list";
    static final String SHORT_VIDEO_INFO = "/short-video/info";
    static final String SHORT_VIDEO_LIKE = "/short-video/like";
    static final String SHORT_VIDEO_UNLIKE = "/short-video/unlike";
    static final String SHORT_VIDEO_RELATION_ADD = "/short-video/relation/add";
    static final String SHORT_VIDEO_RELATION_CANCEL = "/short-video/relation/cancel";
    static final String SHORT_VIDEO_FOLLOW = "/short-video/follow";
    static final String SHORT_VIDEO_UNFOLLOW = "/short-video/unfollow";
    /** GET lists a video's comments; POST (content) adds one. */
    static final String SHORT_VIDEO_COMMENT = "/short-video/comment/(list|add)";
    static final String SHORT_VIDEO_COMMENT_LIKE = "/short-video/comment/(like|unlike)";
    static final String SHORT_VIDEO_MESSAGE_HOME = "/short-video/message/index";
    static final String SHORT_VIDEO_HOT_SEARCH = "/short-video/hot-search";
    static final String SHORT_VIDEO_SEARCH = "/short-video/search";
    static final String API_UPLOAD_FILE = "/site/upload-file";
    static final String API_SHORT_VIDEO_PUBLISH = "/short-video/publish";
    static final String API_SHORT_VIDEO_EDIT_INFO = "/short-video/edit-info";
    static final String SHORT_VIDEO_DELETE = "/short-video/delete";
    static final String SHORT_VIDEO_SHARE_IMAGE = "/short-video/share-image";
    static final String MY_FOLLOW = "/short-video/my-follow";
    static final String MY_FANS = "/short-video/(my-fans|message/new-fans)";
    static final String NEW_LIKE = "/short-video/message/new-like";
    static final String NEW_COMMENTS = "/short-video/message/new-comments";
    static final String API_SELF_INTRODUCTION = "/short-video/self-introduction";
    static final String TOPIC_CAT_LIST = "/short-video/topic/cat-list";
    static final String HOT_SEARCH_TOPIC = "/short-video/topic/hot-search";
    static final String TOPIC_DETAIL_LIST = "/short-video/topic/detail-list";
    static final String GOODS_TAG_SEARCH = "/short-video/tag/goods-search";
    static final String BRAND_TAG_SEARCH = "/short-video/tag/brand-search";

    private final ShopData data;

    private ShortVideoRoutes(ShopServer server) {
        this.data = server.data;
    }

    static void register(ShopServer server) {
        ShortVideoRoutes routes = new ShortVideoRoutes(server);
        server.route(SHORT_VIDEO_LIST, false, routes::feed);
        server.route(SHORT_VIDEO_USER_NOTES, true, call -> routes.userList(call, "notes"));
        server.route(SHORT_VIDEO_COLLECT_LIST, true, call -> routes.userList(call, "collect"));
        server.route(SHORT_VIDEO_LIKE_LIST, true, call -> routes.userList(call, "like"));
        server.route(SHORT_VIDEO_INFO, false, routes::info);
        server.route(SHORT_VIDEO_LIKE, true, call -> routes.relation(call, "like", true));
        server.route(SHORT_VIDEO_UNLIKE, true, call -> routes.relation(call, "like", false));
        server.route(SHORT_VIDEO_RELATION_ADD, true, call -> routes.relation(call, routes.relationType(call), true));
        server.route(SHORT_VIDEO_RELATION_CANCEL, true, call -> routes.relation(call, routes.relationType(call), false));
        server.route(SHORT_VIDEO_FOLLOW, true, call -> routes.follow(call, true));
        server.route(SHORT_VIDEO_UNFOLLOW, true, call -> routes.follow(call, false));
        server.route(SHORT_VIDEO_COMMENT, true, routes::comment);
        server.route(SHORT_VIDEO_COMMENT_LIKE, true, call -> routes.likeComment(call, "like".equals(call.group(1))));
        server.route(SHORT_VIDEO_MESSAGE_HOME, true, routes::messageHome);
        server.route(SHORT_VIDEO_HOT_SEARCH, false, call -> ShopServer.ok(routes.social().getJSONArray("video_hot_words").getString(0)));
        server.route(SHORT_VIDEO_SEARCH, false, routes::search);
        server.route(API_UPLOAD_FILE, true, routes::uploadFile);
        server.route(API_SHORT_VIDEO_PUBLISH, true, routes::publish);
        server.route(API_SHORT_VIDEO_EDIT_INFO, true, routes::editInfo);
        server.route(SHORT_VIDEO_DELETE, true, routes::delete);
        server.route(SHORT_VIDEO_SHARE_IMAGE, false, routes::shareImage);
        server.route(MY_FOLLOW, true, routes::myFollow);
        // Nobody follows the buyer in the catalogue: no fans, old or new.
        server.route(MY_FANS, true, call -> ShopServer.ok(ShopServer.page(call, new ArrayList<>(), "list")));
        server.route(NEW_LIKE, true, call -> ShopServer.ok(ShopServer.page(call, new ArrayList<>(), "list")));
        server.route(NEW_COMMENTS, true, routes::newComments);
        server.route(API_SELF_INTRODUCTION, true, routes::selfIntroduction);
        server.route(TOPIC_CAT_LIST, false, routes::topics);
        server.route(HOT_SEARCH_TOPIC, false, routes::searchTopics);
        server.route(TOPIC_DETAIL_LIST, false, routes::topicNotes);
        server.route(GOODS_TAG_SEARCH, true, call -> routes.searchTags(call, "goods", "goods_name"));
        server.route(BRAND_TAG_SEARCH, true, call -> routes.searchTags(call, "brands", "brand_name"));
    }

    private JSONObject social() {
        return data.catalogue.getJSONObject("social");
    }

    /** A list of the "social" part, made when first written. */
    private JSONArray array(String key) {
        JSONArray list = social().getJSONArray(key);
        if (list == null) {
            list = new JSONArray();
            social().put(key, list);
        }
        return list;
    }

    private JSONObject video(String id) {
        for (Object item : array("videos")) {
            if (((JSONObject) item).getString("video_id").equals(id)) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    /** The author of a video: another user of the catalogue, or a user of the mall. */
    private JSONObject author(String userId) {
        for (Object item : array("video_authors")) {
            if (((JSONObject) item).getString("user_id").equals(userId)) {
                return (JSONObject) item;
            }
        }
        return data.user(userId);
    }

    /** relation_type "like" (or 1) likes, "collect" (or 2) collects. */
    private String relationType(ShopServer.Call call) {
        String type = call.param("relation_type", "like");
        return "collect".equals(type) || "2".equals(type) ? "collect" : "like";
    }

    /** The state list of a relation: the videos the user liked or collected. */
    private static String relationList(String relation) {
        return "like".equals(relation) ? "liked_videos" : "collected_videos";
    }

    private int count(String relation, String videoId) {
        return video(videoId).getIntValue(relation + "_count") + (array(relationList(relation)).contains(videoId) ? 1 : 0);
    }

    /** The cards of the videos that shown keeps, in the catalogue's order. */
    private List<Object> cards(Predicate<JSONObject> shown) {
        List<Object> list = new ArrayList<>();
        for (Object item : array("videos")) {
            if (shown.test((JSONObject) item)) {
                list.add(card((JSONObject) item));
            }
        }
        return list;
    }

    /** A video as the card lists show it, with the session user's like and its cover's size. */
    private JSONObject card(JSONObject video) {
        JSONObject card = new JSONObject(true);
        for (String key : new String[]{"video_id", "user_id", "video_title", "video_img", "video_type", "cat_id1", "cat_id2",
                "publish_time", "publish_address", "publish_lat", "publish_lng", "clicks"}) {
            card.put(key, video.getString(key));
        }
        card.put("video_desc", video.getJSONArray("video_desc"));
        card.put("video_path", video.getJSONArray("video_path"));
        JSONObject author = author(video.getString("user_id"));
        card.put("nickname", author.getString("nickname"));
        card.put("user_name", author.getString("user_name"));
        card.put("headimg", author.getString("headimg"));
        card.put("like_count", count("like", video.getString("video_id")));
        card.put("is_like", array("liked_videos").contains(video.getString("video_id")));
        card.put("audit_status", "1");
        // The cover's size, whose ratio the card keeps: an uploaded image's, else the 80 x 80 placeholder served for image paths.
        JSONObject size = mediaSizes().getJSONObject(video.getString("video_img"));
        card.put("width", size == null ? 80 : size.getIntValue("width"));
        card.put("height", size == null ? 80 : size.getIntValue("height"));
        return card;
    }

    /**
     * A note's tags and image sizes, one entry per path of video_path (the detail and edit pages
     * read them at the path's index); a path whose size is unknown counts as 0 x 0.
     */
    private void putImages(JSONObject target, JSONObject video) {
        JSONArray paths = video.getJSONArray("video_path");
        JSONArray tags = video.getJSONArray("tag_list");
        JSONArray sizes = new JSONArray();
        for (int i = 0; i < paths.size(); i++) {
            JSONObject size = mediaSizes().getJSONObject(paths.getString(i));
            sizes.add(size != null ? size : new JSONObject(true).fluentPut("width", 0).fluentPut("height", 0));
        }
        if (tags == null) {
            tags = new JSONArray();
        }
        while (tags.size() < paths.size()) {
            tags.add(new JSONArray());
        }
        target.put("tag_list", tags);
        target.put("img_size_list", sizes);
    }

    /** Width and height of each stored image, by path. */
    private JSONObject mediaSizes() {
        JSONObject sizes = social().getJSONObject("media_sizes");
        if (sizes == null) {
            sizes = new JSONObject(true);
            social().put("media_sizes", sizes);
        }
        return sizes;
    }

    /**
     * The feed: tab 3 the videos of followed authors, 4 all (recommended), 5 nearby (those with a
     * place); of a category when cat_id1 or cat_id2 is given.
     */
    private Object feed(ShopServer.Call call) {
        String tab = call.param("tab_id", "4");
        List<Object> list = cards(video -> {
            // The home's tabs (AttentionFragment): 4 关注 (followed authors), 3 发现 (all), 5 同城
            // (notes with a place); cat_id1 "0" is the tabs' first page, all categories.
            boolean shown = "4".equals(tab) ? array("followed_users").contains(video.getString("user_id"))
                    : !"5".equals(tab) || !video.getString("publish_lat").isEmpty();
            shown &= call.param("cat_id1", "0").equals("0") || call.param("cat_id1").equals(video.getString("cat_id1"));
            return shown && (call.param("cat_id2") == null || call.param("cat_id2").equals(video.getString("cat_id2")));
        });
        // 同城 cards carry their distance in km from the user's lat/lng (those without a place, none).
        if ("5".equals(tab) && !call.param("lat", "").isEmpty() && !call.param("lng", "").isEmpty()) {
            double lat = Double.parseDouble(call.param("lat"));
            for (Object item : list) {
                JSONObject card = (JSONObject) item;
                if (!card.getString("publish_lat").isEmpty()) {
                    double dLat = card.getDoubleValue("publish_lat") - lat;
                    double dLng = (card.getDoubleValue("publish_lng") - Double.parseDouble(call.param("lng"))) * Math.cos(Math.toRadians(lat));
                    card.put("distance", Math.round(Math.sqrt(dLat * dLat + dLng * dLng) * 111.2 * 100) / 100.0);
                }
            }
        }
        JSONObject result = ShopServer.page(call, list, "list");
        result.put("tab_id", tab);
        // 关注 without notes of followed authors recommends the authors the user doesn't follow.
        boolean recommend = "4".equals(tab) && list.isEmpty();
        result.put("is_recommend", recommend);
        result.put("is_follow", !array("followed_users").isEmpty());
        if (recommend) {
            result.put("recommend_list", recommendedAuthors(call));
        }
        // The category pager: its first page (cat_id 0) holds every category, then the topics.
        JSONArray categories = new JSONArray();
        categories.add(new JSONObject(true).fluentPut("cat_id", "0").fluentPut("cat_name", "全部").fluentPut("children", new JSONArray()));
        categories.addAll(topicTree());
        result.put("cat_list", categories);
        result.put("is_show_reclassify", "0");
        return ShopServer.ok(result);
    }

    /**
     * The authors of notes other than the user and those the user follows, each with the number
     * of their notes and the first three of them (the row's tiles).
     */
    private List<Object> recommendedAuthors(ShopServer.Call call) {
        List<Object> authors = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (Object item : array("videos")) {
            String userId = ((JSONObject) item).getString("user_id");
            if (userId.equals(call.userId) || array("followed_users").contains(userId) || seen.contains(userId)) {
                continue;
            }
            seen.add(userId);
            List<Object> notes = cards(video -> userId.equals(video.getString("user_id")));
            JSONObject author = author(userId);
            JSONObject entry = new JSONObject(true);
            entry.put("user_id", userId);
            entry.put("video_count", String.valueOf(notes.size()));
            entry.put("video_list", notes.subList(0, Math.min(3, notes.size())));
            entry.put("user_info", new JSONObject(true).fluentPut("user_id", userId).fluentPut("user_name", author.getString("user_name"))
                    .fluentPut("nickname", author.getString("nickname")).fluentPut("headimg", author.getString("headimg")));
            authors.add(entry);
        }
        return authors;
    }

    /** The signed-in user's notes, collected or liked videos, with the profile counts. */
    private Object userList(ShopServer.Call call, String which) {
        String userId = call.param("user_id", call.userId);
        List<Object> list = cards(video -> "notes".equals(which) ? userId.equals(video.getString("user_id"))
                : array(relationList(which)).contains(video.getString("video_id")));
        JSONObject author = author(userId);
        JSONObject userInfo = new JSONObject(true);
        userInfo.put("user_id", Integer.parseInt(userId));
        userInfo.put("user_name", author.getString("user_name"));
        userInfo.put("nickname", author.getString("nickname"));
        userInfo.put("headimg", author.getString("headimg"));
        userInfo.put("self_introduction", author.getString("self_introduction"));
        // The profile's sex, "0" (保密) while the user has chosen none.
        userInfo.put("sex", author.getString("sex") == null ? "0" : author.getString("sex"));
        JSONObject result = ShopServer.page(call, list, "list");
        result.put("user_info", userInfo);
        result.put("user_rank", new JSONObject().fluentPut("rank_name", author.getString("rank_name")).fluentPut("rank_img", ""));
        result.put("fans_count", "0");
        result.put("follow_count", String.valueOf(array("followed_users").size()));
        result.put("like_count", String.valueOf(array("liked_videos").size()));
        result.put("collect_count", String.valueOf(array("collected_videos").size()));
        result.put("like_collection_count", "0");
        int notes = 0;
        for (Object item : array("videos")) {
            if (userId.equals(((JSONObject) item).getString("user_id"))) {
                notes++;
            }
        }
        result.put("video_count", String.valueOf(notes));
        return ShopServer.ok(result);
    }

    private JSONObject user(JSONObject user) {
        return new JSONObject(true).fluentPut("user_id", Integer.parseInt(user.getString("user_id")))
                .fluentPut("user_name", user.getString("user_name")).fluentPut("nickname", user.getString("nickname"))
                .fluentPut("headimg", user.getString("headimg")).fluentPut("sex", 0);
    }

    private Object info(ShopServer.Call call) {
        JSONObject video = video(call.param("video_id", ""));
        if (video == null) {
            return ShopServer.fail(-1, "笔记不存在");
        }
        String id = video.getString("video_id");
        JSONObject result = new JSONObject(true);
        result.put("video_info", card(video));
        result.put("user_info", user(author(video.getString("user_id"))));
        result.put("current_user", call.userId == null ? null : user(data.user(call.userId)));
        result.put("is_like", array("liked_videos").contains(id));
        result.put("like_count", count("like", id));
        result.put("is_collection", array("collected_videos").contains(id));
        result.put("collection_count", video.getIntValue("collection_count") + (array("collected_videos").contains(id) ? 1 : 0));
        result.put("is_follow", array("followed_users").contains(video.getString("user_id")));
        // The note's topic: its second-level category, else its first.
        String topic = video.getString("cat_id2") == null || video.getString("cat_id2").isEmpty() ? video.getString("cat_id1") : video.getString("cat_id2");
        JSONObject category = data.find("categories", "cat_id", topic);
        if (category != null) {
            result.put("video_cat_info", new JSONObject(true).fluentPut("cat_id", topic).fluentPut("cat_name", category.getString("cat_name")));
        }
        result.put("comment_list", commentTree(id));
        result.put("comment_count", comments(id).size());
        putImages(result, video);
        return ShopServer.ok(result);
    }

    /** Likes or collects a video (add), or takes it back. */
    private Object relation(ShopServer.Call call, String relation, boolean add) {
        String id = call.param("id", "");
        if (video(id) == null) {
            return ShopServer.fail(-1, "笔记不存在");
        }
        JSONArray list = array(relationList(relation));
        list.remove(id);
        if (add) {
            list.add(id);
        }
        return ShopServer.ok("", add ? ("like".equals(relation) ? "点赞成功" : "收藏成功") : "已取消");
    }

    private Object follow(ShopServer.Call call, boolean follow) {
        String id = call.param("id", "");
        if (id.equals(call.userId)) {
            return ShopServer.fail(-1, "不能关注自己");
        }
        JSONArray list = array("followed_users");
        list.remove(id);
        if (follow) {
            list.add(id);
        }
        return ShopServer.ok("", follow ? "关注成功" : "已取消关注");
    }

    private List<Object> comments(String videoId) {
        List<Object> list = new ArrayList<>();
        for (Object item : array("video_comments")) {
            if (((JSONObject) item).getString("video_id").equals(videoId)) {
                list.add(item);
            }
        }
        return list;
    }

    private Object comment(ShopServer.Call call) {
        String videoId = call.param("video_id", "");
        if (video(videoId) == null) {
            return ShopServer.fail(-1, "笔记不存在");
        }
        if (!"POST".equals(call.method)) {
            return ShopServer.ok(ShopServer.page(call, commentTree(videoId), "list"));
        }
        String content = call.param("content", "").trim();
        if (content.isEmpty()) {
            return ShopServer.fail(-1, "请输入评论内容");
        }
        JSONObject user = data.user(call.userId);
        JSONObject comment = new JSONObject(true);
        comment.put("comment_id", String.valueOf(array("video_comments").size() + 1));
        comment.put("video_id", videoId);
        comment.put("parent_id", call.param("parent_id", "0"));
        comment.put("reply_id", call.param("reply_id", "0"));
        JSONObject replied = find("video_comments", "comment_id", comment.getString("reply_id"));
        comment.put("reply_user", replied == null ? "" : replied.getString("nickname"));
        comment.put("user_id", user.getString("user_id"));
        comment.put("nickname", user.getString("nickname"));
        comment.put("headimg", user.getString("headimg"));
        comment.put("content", content);
        comment.put("add_time", String.valueOf(System.currentTimeMillis() / 1000));
        comment.put("like_count", 0);
        comment.put("audit_status", "1");
        array("video_comments").add(comment);
        JSONObject reply = ShopServer.ok("", "评论成功");
        reply.put("is_audit", 0);
        return reply;
    }

    /**
     * A video's comments as its pages show them: the first-level ones (parent_id 0), each with
     * its replies as children, and whether the user likes each.
     */
    private List<Object> commentTree(String videoId) {
        List<Object> tree = new ArrayList<>();
        for (Object item : comments(videoId)) {
            JSONObject comment = (JSONObject) item;
            if ("0".equals(comment.getString("parent_id"))) {
                JSONArray children = new JSONArray();
                for (Object other : comments(videoId)) {
                    if (comment.getString("comment_id").equals(((JSONObject) other).getString("parent_id"))) {
                        children.add(shownComment((JSONObject) other));
                    }
                }
                tree.add(shownComment(comment).fluentPut("children", children));
            }
        }
        return tree;
    }

    private JSONObject shownComment(JSONObject comment) {
        return comment.clone().fluentPut("is_like", array("liked_comments").contains(comment.getString("comment_id")));
    }

    /** Likes a comment, or takes the like back. */
    private Object likeComment(ShopServer.Call call, boolean like) {
        JSONObject comment = find("video_comments", "comment_id", call.param("comment_id", ""));
        if (comment == null) {
            return ShopServer.fail(-1, "评论不存在");
        }
        JSONArray liked = array("liked_comments");
        if (liked.contains(comment.getString("comment_id")) != like) {
            comment.put("like_count", comment.getIntValue("like_count") + (like ? 1 : -1));
        }
        liked.remove(comment.getString("comment_id"));
        if (like) {
            liked.add(comment.getString("comment_id"));
        }
        return ShopServer.ok("", like ? "点赞成功" : "已取消");
    }

    /** The entry of a "social" list whose key has the value, or null. */
    private JSONObject find(String list, String key, String value) {
        for (Object item : array(list)) {
            if (((JSONObject) item).getString(key).equals(value)) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    /** Counts of what happened to the user's notes: comments by others on them. */
    private Object messageHome(ShopServer.Call call) {
        int comments = 0;
        for (Object item : array("video_comments")) {
            JSONObject comment = (JSONObject) item;
            JSONObject video = video(comment.getString("video_id"));
            if (call.userId.equals(video.getString("user_id")) && !call.userId.equals(comment.getString("user_id"))) {
                comments++;
            }
        }
        JSONObject result = new JSONObject(true);
        result.put("new_like_count", "0");
        result.put("new_fans_count", "0");
        result.put("new_comment_count", String.valueOf(comments));
        // System messages (all but the order ones, msg_type 1): the unread count and the newest
        // one, which the page always reads with the count; without any, neither is sent.
        int unread = 0;
        JSONObject last = null;
        for (Object item : array("messages")) {
            JSONObject message = (JSONObject) item;
            if (!"1".equals(message.getString("msg_type"))) {
                unread += Objects.toString(message.getString("read_time"), "").isEmpty() ? 1 : 0;
                if (last == null || message.getLongValue("send_time") > last.getLongValue("send_time")) {
                    last = message;
                }
            }
        }
        if (last != null) {
            result.put("new_message_count", String.valueOf(unread));
            result.put("last_message", new JSONObject(true).fluentPut("title", last.getString("title")).fluentPut("send_time", last.getString("send_time")));
        }
        return ShopServer.ok(result);
    }

    /** Videos whose title or description holds the keyword. */
    private Object search(ShopServer.Call call) {
        String keyword = call.param("keyword", "");
        List<Object> list = cards(video -> video.getString("video_title").contains(keyword)
                || video.getJSONArray("video_desc").toJSONString().contains(keyword));
        JSONObject result = ShopServer.page(call, list, "list");
        result.put("is_recommend", false);
        return ShopServer.ok(result);
    }

    /** A note's photo or video: answered with the path it would be served under. */
    private Object uploadFile(ShopServer.Call call) {
        byte[] bytes = call.files.get("load_img");
        if (bytes == null) {
            return ShopServer.fail(-1, "请选择文件");
        }
        String path = "/media/" + call.userId + "-" + bytes.length;
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
            if (image != null) {
                mediaSizes().put(path, new JSONObject(true).fluentPut("width", image.getWidth()).fluentPut("height", image.getHeight()));
            }
        } catch (IOException e) {
            // Not an image (a video): its size stays unknown.
        }
        JSONObject file = new JSONObject(true);
        file.put("id", String.valueOf(bytes.length));
        file.put("path", path);
        file.put("url", path);
        file.put("image_url", path);
        return ShopServer.ok(file, "上传成功");
    }

    /**
     * Publishes a note of the user (video_info as the app sends it: type 1 photos, 2 a video), or
     * saves the user's own note again when it names its video_id.
     */
    private Object publish(ShopServer.Call call) {
        JSONObject info = JSONObject.parseObject(call.param("video_info", "{}"));
        JSONArray paths = info.getJSONArray("video_path");
        if (paths == null || paths.isEmpty()) {
            return ShopServer.fail(-1, "请选择图片或视频");
        }
        if (info.getString("video_title") == null || info.getString("video_title").trim().isEmpty()) {
            return ShopServer.fail(-1, "请填写标题");
        }
        JSONObject video = video(info.getString("video_id") == null ? "" : info.getString("video_id"));
        if (video == null || !call.userId.equals(video.getString("user_id"))) {
            video = new JSONObject(true);
            video.put("video_id", String.valueOf(array("videos").size() + 1));
            video.put("user_id", call.userId);
            video.put("like_count", 0);
            video.put("collection_count", 0);
            video.put("clicks", "0");
            video.put("publish_time", String.valueOf(System.currentTimeMillis() / 1000));
            array("videos").add(video);
        }
        video.put("video_title", info.getString("video_title"));
        // video_desc is the editor's pieces (text and tags) as a JSON list.
        String desc = info.getString("video_desc");
        video.put("video_desc", desc == null || desc.isEmpty() ? new JSONArray() : JSONArray.parseArray(desc));
        video.put("video_img", info.getString("video_img") == null ? "" : info.getString("video_img"));
        // The app sends 1 for photos and 0 for a video, as the detail page reads them.
        video.put("video_type", "1".equals(info.getString("video_type")) ? "1" : "0");
        video.put("video_path", paths);
        video.put("tag_list", JSONArray.parseArray(call.param("tag_list", "[]")));
        // The topic is a category: a second-level one files the note under its parent too.
        JSONObject topic = data.find("categories", "cat_id", info.getString("cat_id"));
        boolean child = topic != null && !"0".equals(topic.getString("parent_id"));
        video.put("cat_id1", topic == null ? "" : child ? topic.getString("parent_id") : topic.getString("cat_id"));
        video.put("cat_id2", child ? topic.getString("cat_id") : "");
        for (String key : new String[]{"publish_address", "publish_lat", "publish_lng"}) {
            video.put(key, info.getString(key) == null ? "" : info.getString(key));
        }
        JSONObject reply = ShopServer.ok("", "发布成功");
        reply.put("is_audit", 0);
        return reply;
    }

    /** The topics: the catalogue's top categories, each with its second-level ones as children. */
    private Object topics(ShopServer.Call call) {
        return ShopServer.ok(topicTree());
    }

    private JSONArray topicTree() {
        JSONArray list = new JSONArray();
        for (Object item : data.catalogue.getJSONArray("categories")) {
            JSONObject category = (JSONObject) item;
            if ("0".equals(category.getString("parent_id"))) {
                JSONArray children = new JSONArray();
                for (Object other : data.catalogue.getJSONArray("categories")) {
                    if (category.getString("cat_id").equals(((JSONObject) other).getString("parent_id"))) {
                        children.add(other);
                    }
                }
                list.add(category.clone().fluentPut("children", children));
            }
        }
        return list;
    }

    /** The notes of a topic (cat_id, a first- or second-level category). */
    private Object topicNotes(ShopServer.Call call) {
        String topic = call.param("cat_id", "");
        List<Object> list = cards(video -> topic.equals(video.getString("cat_id1")) || topic.equals(video.getString("cat_id2")));
        return ShopServer.ok(ShopServer.page(call, list, "list"));
    }

    /** Topics whose name holds cat_name. */
    private Object searchTopics(ShopServer.Call call) {
        JSONArray list = new JSONArray();
        for (Object item : data.catalogue.getJSONArray("categories")) {
            if (((JSONObject) item).getString("cat_name").contains(call.param("cat_name", ""))) {
                list.add(item);
            }
        }
        return ShopServer.ok(list);
    }

    /** Goods or brands whose name holds the keyword, to tag a photo with. */
    private Object searchTags(ShopServer.Call call, String catalogueList, String nameKey) {
        List<Object> list = new ArrayList<>();
        for (Object item : data.catalogue.getJSONArray(catalogueList)) {
            if (((JSONObject) item).getString(nameKey).contains(call.param(nameKey, ""))) {
                // Goods of the catalogue have no spec names of their own.
                list.add("goods".equals(catalogueList) ? ((JSONObject) item).clone().fluentPut("spec_names", "") : item);
            }
        }
        return ShopServer.ok(ShopServer.page(call, list, "list"));
    }

    /** The user's own note, to edit it. */
    private Object editInfo(ShopServer.Call call) {
        JSONObject video = video(call.param("video_id", ""));
        if (video == null || !video.getString("user_id").equals(call.userId)) {
            return ShopServer.fail(-1, "笔记不存在");
        }
        JSONObject reply = ShopServer.ok("");
        reply.put("video_info", card(video));
        putImages(reply, video);
        return reply;
    }

    private Object delete(ShopServer.Call call) {
        JSONObject video = video(call.param("video_id", ""));
        if (video == null || !video.getString("user_id").equals(call.userId)) {
            return ShopServer.fail(-1, "只能删除自己的笔记");
        }
        array("videos").remove(video);
        return ShopServer.ok("", "删除成功");
    }

    /**
     * A note's share poster, a PNG data URI (a white card with a band in a colour taken from the
     * note's id, no text), under data.data.video_share_image as the share screen reads it.
     */
    private Object shareImage(ShopServer.Call call) {
        JSONObject video = video(call.param("video_id", ""));
        if (video == null) {
            return ShopServer.fail(-1, "笔记不存在");
        }
        BufferedImage poster = new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB);
        int id = Integer.parseInt(video.getString("video_id"));
        for (int y = 0; y < 400; y++) {
            for (int x = 0; x < 300; x++) {
                poster.setRGB(x, y, y >= 40 && y < 300 ? 0xC03060 + id * 0x002020 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(poster, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        String image = "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray());
        return ShopServer.ok(new JSONObject(true).fluentPut("data", new JSONObject(true).fluentPut("video_share_image", image)));
    }

    /** The authors the user follows. */
    private Object myFollow(ShopServer.Call call) {
        List<Object> list = new ArrayList<>();
        for (Object id : array("followed_users")) {
            JSONObject author = author((String) id);
            JSONObject item = new JSONObject(true);
            item.put("follower_id", author.getString("user_id"));
            item.put("user_name", author.getString("user_name"));
            item.put("nickname", author.getString("nickname"));
            item.put("headimg", author.getString("headimg"));
            item.put("relation_type", "1");
            item.put("is_follow", true);
            item.put("fans_count", "1");
            item.put("is_read", "1");
            list.add(item);
        }
        return ShopServer.ok(ShopServer.page(call, list, "list"));
    }

    /** Comments by others on the user's notes. */
    private Object newComments(ShopServer.Call call) {
        List<Object> list = new ArrayList<>();
        for (Object item : array("video_comments")) {
            JSONObject comment = (JSONObject) item;
            JSONObject video = video(comment.getString("video_id"));
            if (video != null && call.userId.equals(video.getString("user_id")) && !call.userId.equals(comment.getString("user_id"))) {
                JSONObject entry = comment.clone();
                entry.put("video_img", video.getString("video_img"));
                entry.put("is_read", "0");
                list.add(entry);
            }
        }
        return ShopServer.ok(ShopServer.page(call, list, "list"));
    }

    private Object selfIntroduction(ShopServer.Call call) {
        data.user(call.userId).put("self_introduction", call.param("self_introduction", "").trim());
        return ShopServer.ok("", "保存成功");
    }
}
