/*
 * Defines the message type names and the payload shapes for a live-room websocket. Send, SendLogin
 * and Remind are outgoing frames whose type field is preset from the constants. The Message
 * classes hold what the server pushes. The outgoing classes pair public fields with getters that
 * return them unchanged.
 */
package com.quatevex.yishopcustomer.ResponseModel;

import java.util.List;

/**
 * Websocket推送消息类
 */

public class WebSocketModel{

    /**
     * Values for the type field. Send and SendLogin default to the first two, and the Remind
     * constructor uses the third.
     */
    public static final String SEND_TYPE_LOGIN = "live_login_set";  //用户登录
    public static final String SEND_TYPE_SAY = "live_say_set";  //发送消息
    public static final String SEND_ADD_USER = "add_user";//用户加入
    public static final String SEND_TYPE_CLOSE = "live_close_get";// 直播关闭
    public static final String SEND_TYPE_GOODS = "live_goods_get";//推送商品

    /**
     * Types read from pushed messages, separate from the send values above.
     */
    public static final String GET_TYPE_ADD_POINT = "add_point";//观看积分
    public static final String GET_TYPE_NEW_ORDER = "new_order_remind";//新订单获取

    //加入添加之前需要发送的数据
    public static class Send{

        /**
         * Defaults to the say type, so a chat message needs only its room, sender, receiver and
         * content filled in.
         */
        public String type = SEND_TYPE_SAY;  //发送消息的类型
        public String room_id;  //直播间ID
        public String user_id;  //当前登录用户的ID
        public String user_name;  //当前用户的昵称
        public String to_user_id;  //接收者的用户id
        public String content;  //发送的内容
        /**
         * Starts empty rather than null.
         */
        public String headimg = "";

        public String getContent(){
            return content;
        }

        public String getRoom_id(){
            return room_id;
        }

        public String getTo_user_id(){
            return to_user_id;
        }

        public String getType(){
            return type;
        }

        public String getUser_id(){
            return user_id;
        }

        public String getUser_name(){
            return user_name;
        }
    }

    //把登录成功之后记录下来的UserID发送出去
    public static class SendLogin{

        /**
         * Preset to the login type, so a new instance announces a user in a room without setting
         * type.
         */
        public String type = SEND_TYPE_LOGIN;
        public String room_id;
        public String user_id;
        public String user_name;

        public String getRoom_id(){
            return room_id;
        }

        public String getType(){
            return type;
        }

        public String getUser_id(){
            return user_id;
        }

        public String getUser_name(){
            return user_name;
        }
    }

    //简单添加
    public static class Remind{

        //{"type":"new_order_remind","user_id":"205","user_type":"1"}
        //{'type': 'live_login_set', 'room_id': 1, 'user_id': user_id, 'user_name': user_name}
        public String type;
        public String user_id;

        /**
         * Sets the add-user type; assign the public type field afterwards to send a different
         * type.
         */
        public Remind(){
            this.type = SEND_ADD_USER;
        }

        public String getType(){
            return type;
        }

        public String getUser_id(){
            return user_id;
        }

        /**
         * For type add_user and user id 205, this renders as Remind{type='add_user',
         * user_id='205'}.
         */
        @Override
        public String toString(){
            return "Remind{" +
                    "type='" + type + '\'' +
                    ", user_id='" + user_id + '\'' +
                    '}';
        }
    }

    //json解析实体类
    public static class MessageSimple{

        public String from_user_id;   //发送者的用户ID
        public String time;          //发送内容的时间
        /**
         * An Object accepts whatever JSON type the server sends, so it must be checked before use.
         */
        public Object to_user_id;   //接收者的用户ID
        /**
         * These defaults remain when a pushed message lacks the keys.
         */
        public String from_user_name = "无名";  //默认的发送者用户名
        public String content = "无内容";

    }

    public static class MessageLogin{
        public long joinTime;//加入时间
        public String type;//服务端返回的消息类型
        public String user_id;  //在直播间的用户id，用来区分主播和普通用户
        public String user_name;  //在直播间的用户昵称
        public String room_id;  //直播间号
        public List<String> online_ids;  //所有在线的用户
        public String online_num;  //在线人数
        public String content;  //消息正文
    }

    //礼物抽奖
    public static class MessageGoods{
        public String type;  //服务端返回的消息类型
        public String headimg;
        public String user_name;
        public String handle;
        public int count;
        public String content;
        public String host;
        public String room_id;
        public String goods_id;
        public int interval;
        public long joinTime;
        /**
         * An int here, while the other message classes hold user ids as strings.
         */
        public int user_id;

    }

    //消息加积分
    public static class MessageAddPointSet{
        /**
         * {
         "type":"audience",
         "message":
         {
         "point":1,
         "user_id":25
         }
         }
         */
        public MessageModel message;

        /**
         * Only the nested message is mapped; the outer type key from the sample has no field, and
         * point is held as a string.
         */
        public static class MessageModel{
            public String user_id;
            public String point;
        }
    }

    //提醒用户信息
    public static class MessageRemindUser{
        /**
         * {
         "type": "merchant",
         "message":
         {
         "user_name": "****",
         "headimg": "http://****"
         }
         }
         */
        public MessageModel message;

        /**
         * The same pattern again: the outer type is not kept, only user_name and headimg.
         */
        public static class MessageModel{
            public String user_name;
            public String headimg;
        }
    }
}
