/*
 * Tests TiddaRestService against a local ServerSocket on a free port. Connecting reports status
 * true to the IServerData listener, writeData sends text, and incoming bytes arrive through
 * dataRecieved. disconnect reports false and closes the socket, and a refused connection reports
 * false. readData returns a chunk or "timedout". Listener calls go into a blocking queue polled
 * for up to five seconds, because the service makes them from its own thread.
 */
package com.ts.nw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TiddaRestServiceTest {

	ServerSocket peer;
	TiddaRestService service;

	@Before
	public void setUp() throws Exception {
		// Port 0 picks a free port; the socket is bound to loopback with a backlog of one.
		peer = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		service = new TiddaRestService("127.0.0.1");
		service.port = peer.getLocalPort();
	}

	@After
	public void tearDown() throws Exception {
		peer.close();
	}

	/**
	 * 1024 'a' characters: the new char array is all '\0' until replaced.
	 */
	static final String FULL_CHUNK = new String(new char[1024]).replace('\0', 'a');

	static String read(Socket s) throws Exception {
		byte[] b = new byte[100];
		int n = s.getInputStream().read(b);
		// A single read of at most 100 bytes; null at end of stream.
		return n < 0 ? null : new String(b, 0, n, "UTF-8");
	}

	@Test
	public void connectWriteReceiveDisconnect() throws Exception {
		final BlockingQueue<String> got = new LinkedBlockingQueue<String>();
		service.listner = new IServerData() {
			public void status(boolean b) {
				got.add("status " + b);
			}

			public void dataRecieved(String s) {
				got.add(s);
			}
		};
		service.connectServer();
		Socket s = peer.accept();
		assertEquals("status true", got.poll(5, TimeUnit.SECONDS));
		service.writeData("ping");
		assertEquals("ping", read(s));
		s.getOutputStream().write("pong".getBytes("UTF-8"));
		assertEquals("pong", got.poll(5, TimeUnit.SECONDS));
		// A full 1024-char chunk, then a wait past the timeout, then "end": the listener gets both
		// in one string, so a full chunk is not passed on alone.
		s.getOutputStream().write(FULL_CHUNK.getBytes("UTF-8"));
		Thread.sleep(700); // past the 500 ms read timeout
		s.getOutputStream().write("end".getBytes("UTF-8"));
		assertEquals(FULL_CHUNK + "end", got.poll(5, TimeUnit.SECONDS));
		service.disconnect();
		assertEquals("status false", got.poll(5, TimeUnit.SECONDS));
		s.setSoTimeout(5000);
		// After disconnect the peer reads end of stream.
		assertNull(read(s));
	}

	@Test
	public void connectFailureReportsFalse() throws Exception {
		final BlockingQueue<Boolean> got = new LinkedBlockingQueue<Boolean>();
		// Closing the listening socket first makes the connect fail.
		peer.close();
		service.listner = new IServerData() {
			public void status(boolean b) {
				got.add(b);
			}

			public void dataRecieved(String s) {
			}
		};
		service.connectServer();
		assertEquals(false, got.poll(5, TimeUnit.SECONDS));
	}

	@Test
	public void readDataReturnsChunkThenTimesOut() throws Exception {
		// The socket is set up directly with a 500 ms timeout, so readData can be called without
		// connectServer.
		service.sock = new Socket("127.0.0.1", service.port);
		service.sock.setSoTimeout(500);
		Socket s = peer.accept();
		s.getOutputStream().write("hello".getBytes("UTF-8"));
		assertEquals("hello", service.readData());
		// No data within 500 ms gives "timedout".
		assertEquals("timedout", service.readData());
		s.getOutputStream().write(FULL_CHUNK.getBytes("UTF-8"));
		assertEquals(FULL_CHUNK, service.readData()); // the next read timed out
	}
}
