package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the Tidda score server, a game's server that can't be had. Plain HTTP on
 * localhost, everything in memory. Requests are serverURL + action with URL-encoded parameters
 * (query string, or a form body on POST); replies are
 * {@code <tidda><status>success</status>...</tidda>}, or status "error" for an unknown action,
 * a missing parameter or an unknown player.
 * <p>
 * Actions: uniqueid(game) -&gt; &lt;id&gt;; download(game,key,type) counts; submit(id,game,score)
 * keeps the player's best score; rank(id,game,level,period) -&gt; &lt;rank&gt;, the player's place
 * among that game's best scores (level and period are taken but not told apart here);
 * backup(id,game,data); restore(id,game) -&gt; &lt;data&gt; holding the stored backup;
 * message(id,game,text).
 * <p>
 * Tests: {@code TiddaServer s = new TiddaServer(0).start();} then point
 * TiddaService1.serverURL at {@code "http://localhost:" + s.port() + "/"}; {@code s.stop()}.
 * By hand: {@code java stubs/server/TiddaServer.java 8080}.
 */
public class TiddaServer {

	final HttpServer http;
	int lastId = 1000;
	/** game -> id -> best score */
	final Map<String, Map<String, Long>> best = new HashMap<String, Map<String, Long>>();
	/** game + " " + id -> backup data */
	final Map<String, String> backups = new HashMap<String, String>();
	/** game -> texts */
	final Map<String, List<String>> messages = new HashMap<String, List<String>>();
	/** game + " " + key + " " + type -> count */
	final Map<String, Integer> downloads = new HashMap<String, Integer>();

	public TiddaServer(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", ex -> handle(ex));
	}

	public TiddaServer start() {
		http.start();
		return this;
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	/** The texts sent by message for game, oldest first. */
	public synchronized List<String> messages(String game) {
		List<String> l = messages.get(game);
		return l == null ? new ArrayList<String>() : new ArrayList<String>(l);
	}

	/** How many download counts arrived for game, key and type. */
	public synchronized int downloads(String game, String key, String type) {
		Integer n = downloads.get(game + " " + key + " " + type);
		return n == null ? 0 : n;
	}

	void handle(HttpExchange ex) throws IOException {
		String reply;
		try {
			Map<String, String> p = new HashMap<String, String>();
			read(ex.getRequestURI().getRawQuery(), p);
			InputStream in = ex.getRequestBody();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;) {
				body.write(buf, 0, n);
			}
			read(body.toString("UTF-8"), p);
			String action = ex.getRequestURI().getPath().substring(1);
			synchronized (this) {
				reply = act(action, p);
			}
		} catch (Exception e) {
			reply = null;
		}
		byte[] out = ("<tidda><status>" + (reply == null ? "error</status>" : "success</status>" + reply)
				+ "</tidda>").getBytes("UTF-8");
		ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		ex.sendResponseHeaders(200, out.length);
		OutputStream os = ex.getResponseBody();
		os.write(out);
		os.close();
	}

	static void read(String s, Map<String, String> p) throws IOException {
		if (s == null || s.isEmpty()) {
			return;
		}
		for (String kv : s.split("&")) {
			int i = kv.indexOf('=');
			if (i > 0) {
				p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"),
						URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
			}
		}
	}

	/** The reply's elements after the status, or null for an error. */
	String act(String action, Map<String, String> p) {
		String game = p.get("game");
		String id = p.get("id");
		if (game == null) {
			return null;
		}
		if (action.equals("uniqueid")) {
			return "<id>" + (++lastId) + "</id>";
		}
		if (action.equals("download")) {
			String k = game + " " + need(p, "key") + " " + need(p, "type");
			downloads.put(k, downloads(game, p.get("key"), p.get("type")) + 1);
			return "";
		}
		if (action.equals("message")) {
			if (!messages.containsKey(game)) {
				messages.put(game, new ArrayList<String>());
			}
			messages.get(game).add(need(p, "text"));
			return "";
		}
		if (id == null || id.isEmpty()) {
			return null;
		}
		Map<String, Long> scores = best.get(game);
		if (action.equals("submit")) {
			long score = Long.parseLong(need(p, "score"));
			if (scores == null) {
				best.put(game, scores = new HashMap<String, Long>());
			}
			Long old = scores.get(id);
			scores.put(id, old == null ? score : Math.max(old, score));
			return "";
		}
		if (action.equals("rank")) {
			Long mine = scores == null ? null : scores.get(id);
			if (mine == null) {
				return null;
			}
			int rank = 1;
			for (long s : scores.values()) {
				if (s > mine) {
					rank++;
				}
			}
			return "<rank>" + rank + "</rank>";
		}
		if (action.equals("backup")) {
			backups.put(game + " " + id, need(p, "data"));
			return "";
		}
		if (action.equals("restore")) {
			String data = backups.get(game + " " + id);
			return data == null ? null : "<data>" + escape(data) + "</data>";
		}
		return null;
	}

	static String need(Map<String, String> p, String name) {
		String v = p.get(name);
		if (v == null) {
			throw new IllegalArgumentException(name);
		}
		return v;
	}

	static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	public static void main(String[] args) throws IOException {
		TiddaServer s = new TiddaServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
		System.out.println("Tidda stand-in server on http://localhost:" + s.port() + "/");
	}
}
