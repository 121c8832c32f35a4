// Stand-in for the maker's servers (remote prefs, remote log, crash reports, packs, ads, image
// search) and the Facebook/Instagram APIs: serves only files it is given and keeps what is posted.
// Plain sockets (com.sun.net.httpserver cannot route paths such as "//rlog" that the code's URLs
// have), one request per connection: HTTP on 127.0.0.1:80, HTTPS on 127.0.0.1:443 with the key in
// replacement.p12 beside the hosts file. The tests resolve every host in `hosts` to 127.0.0.1 and
// trust that key (surefire argLine in pom.xml).
// GET http(s)://HOST/PATH?QUERY serves ROOT/HOST/PATH?QUERY if it exists, else ROOT/HOST/PATH, else 404.
// POST bodies are kept as ROOT/_posted/HOST/PATH/1, 2, ...; posted(HOST, PATH) returns them in order. A POST
// is answered with the file a GET would serve, or with an empty 200 when there is none.
// After sendLengths(false), answers carry no Content-Length and end when the connection closes.
// Run by hand (as root): java stubs/replacement/ReplacementServer.java ROOT
// After adding a host to `hosts`, remake the key (in stubs/replacement):
//   rm replacement.p12; keytool -genkeypair -alias replacement -keyalg RSA -validity 36500 -dname CN=replacement
//   -storetype PKCS12 -keystore replacement.p12 -storepass replacement
//   -ext SAN=ip:127.0.0.1$(awk '!/^#/{for(i=2;i<=NF;i++) printf ",dns:%s",$i}' hosts)
package replacement;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ReplacementServer {
	// Kept in a system property: Robolectric may load this class once per sandbox, the ports once per JVM.
	private static final String ROOT = "replacement.root";
	private static final String LENGTHS = "replacement.lengths";
	private static final char[] PASS = "replacement".toCharArray();
	private static ReplacementServer instance;

	public static synchronized ReplacementServer start(File root) throws Exception {
		boolean first = System.getProperty(ROOT) == null;
		System.setProperty(ROOT, root.getAbsolutePath());
		if (first) {
			File hosts = new File(System.getProperty("jdk.net.hosts.file", "stubs/replacement/hosts"));
			KeyStore ks = KeyStore.getInstance("PKCS12");
			try (InputStream in = new FileInputStream(new File(hosts.getParentFile(), "replacement.p12"))) {
				ks.load(in, PASS);
			}
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(ks, PASS);
			SSLContext ssl = SSLContext.getInstance("TLS");
			ssl.init(kmf.getKeyManagers(), null, null);
			InetAddress local = InetAddress.getByAddress(new byte[] { 127, 0, 0, 1 });
			listen(new ServerSocket(80, 50, local));
			listen(ssl.getServerSocketFactory().createServerSocket(443, 50, local));
		}
		if (instance == null) {
			instance = new ReplacementServer();
		}
		return instance;
	}

	private static void listen(ServerSocket server) {
		Thread t = new Thread(() -> {
			while (true) {
				try {
					Socket socket = server.accept();
					Thread h = new Thread(() -> handle(socket));
					h.setDaemon(true);
					h.start();
				} catch (IOException e) {
					return;
				}
			}
		}, "ReplacementServer:" + server.getLocalPort());
		t.setDaemon(true);
		t.start();
	}

	public static void sendLengths(boolean send) {
		System.setProperty(LENGTHS, String.valueOf(send));
	}

	/** The bodies posted to http(s)://host/path since the root was set, oldest first. */
	public List<String> posted(String host, String path) throws IOException {
		List<String> bodies = new ArrayList<String>();
		File dir = postDir(host, path);
		for (int n = 1; new File(dir, "" + n).exists(); n++) {
			bodies.add(new String(Files.readAllBytes(new File(dir, "" + n).toPath()), StandardCharsets.UTF_8));
		}
		return bodies;
	}

	private static File postDir(String host, String path) {
		return new File(System.getProperty(ROOT), "_posted/" + host + "/" + path.replaceAll("/+", "/"));
	}

	private static String readLine(InputStream in) throws IOException {
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		for (int c = in.read(); c != '\n' && c != -1; c = in.read()) {
			if (c != '\r') {
				line.write(c);
			}
		}
		return line.toString("ISO-8859-1");
	}

	private static void handle(Socket socket) {
		try (Socket s = socket) {
			DataInputStream in = new DataInputStream(s.getInputStream());
			String[] request = readLine(in).split(" ");
			String method = request[0];
			String target = request[1];
			String host = "";
			int length = 0;
			for (String h = readLine(in); !h.isEmpty(); h = readLine(in)) {
				String name = h.substring(0, h.indexOf(':')).trim().toLowerCase();
				String value = h.substring(h.indexOf(':') + 1).trim();
				if (name.equals("host")) {
					host = value.replaceFirst(":\\d+$", "");
				} else if (name.equals("content-length")) {
					length = Integer.parseInt(value);
				}
			}
			int q = target.indexOf('?');
			String path = q < 0 ? target : target.substring(0, q);
			OutputStream out = s.getOutputStream();
			File file = new File(System.getProperty(ROOT), host + path);
			if (q >= 0 && new File(file.getPath() + target.substring(q)).isFile()) {
				file = new File(file.getPath() + target.substring(q));
			}
			if (method.equals("POST")) {
				// A body sent chunked, with no Content-Length, is kept empty here; HTTP servers
				// read the chunks.
				byte[] body = new byte[length];
				in.readFully(body);
				File dir = postDir(host, path);
				dir.mkdirs();
				int n = 1;
				while (!new File(dir, "" + n).createNewFile()) {
					n++;
				}
				Files.write(new File(dir, "" + n).toPath(), body);
				if (!file.isFile()) {
					respond(out, "200 OK", 0);
					return;
				}
			} else if (!file.isFile()) {
				// An empty 404, so Request reports just the status; the Graph API answers errors
				// with a JSON error object.
				respond(out, "404 Not Found", 0);
				return;
			}
			respond(out, "200 OK", file.length());
			if (!method.equals("HEAD")) {
				Files.copy(file.toPath(), out);
			}
			out.flush();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static void respond(OutputStream out, String status, long length) throws IOException {
		String size = Boolean.parseBoolean(System.getProperty(LENGTHS, "true")) ? "Content-Length: " + length + "\r\n" : "";
		// No Content-Type or other headers are sent; the Graph API names its body's type.
		out.write(("HTTP/1.1 " + status + "\r\n" + size + "Connection: close\r\n\r\n")
				.getBytes(StandardCharsets.ISO_8859_1));
		out.flush();
	}

	public static void main(String[] args) throws Exception {
		start(new File(args[0]));
		System.out.println("Serving " + args[0] + " on http://127.0.0.1:80 and https://127.0.0.1:443");
		Thread.currentThread().join();
	}
}
