package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the live rooms' chat socket (app info websocket_url), next to {@link ShopServer}
 * at its port + 1: a viewer joins a room with live_login_set and everyone in the room hears of it
 * with the room's online count; live_say_set goes to everyone in the room. Tests push the
 * server's own messages (live_goods_get, new_order_remind) with {@link #send(String, JSONObject)}.
 */
public class LiveChatServer extends WebSocketServer {

    /** The room each connection joined. */
    private final Map<WebSocket, String> rooms = new ConcurrentHashMap<>();

    public LiveChatServer(int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        setReuseAddr(true);
    }

    /** The address the app connects to, e.g. ws://127.0.0.1:18081. */
    public String url() {
        return "ws://127.0.0.1:" + getPort();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        rooms.remove(conn);
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        JSONObject message = JSON.parseObject(text);
        String room = message.getString("room_id");
        switch (message.getString("type")) {
            case "live_login_set":
                rooms.put(conn, room);
                JSONObject joined = new JSONObject(true);
                joined.put("type", "live_login_set");
                joined.put("room_id", room);
                joined.put("user_id", message.getString("user_id"));
                joined.put("user_name", message.getString("user_name"));
                joined.put("online_num", String.valueOf(rooms.values().stream().filter(room::equals).count()));
                joined.put("content", "进入直播间");
                joined.put("joinTime", System.currentTimeMillis());
                send(room, joined);
                break;
            case "live_say_set":
                JSONObject said = new JSONObject(true);
                said.put("type", "live_say_set");
                said.put("room_id", room);
                said.put("from_user_id", message.getString("user_id"));
                said.put("from_user_name", message.getString("user_name"));
                said.put("to_user_id", message.getString("to_user_id"));
                said.put("content", message.getString("content"));
                said.put("time", String.valueOf(System.currentTimeMillis() / 1000));
                send(room, said);
                break;
            default:
                break;
        }
    }

    /** Sends a message to everyone in a room. */
    public void send(String room, JSONObject message) {
        for (Map.Entry<WebSocket, String> entry : rooms.entrySet()) {
            if (entry.getValue().equals(room) && entry.getKey().isOpen()) {
                entry.getKey().send(message.toJSONString());
            }
        }
    }

    /** Whether someone has joined the room. */
    public boolean hasViewers(String room) {
        return rooms.containsValue(room);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }

    @Override
    public void onStart() {
    }
}
