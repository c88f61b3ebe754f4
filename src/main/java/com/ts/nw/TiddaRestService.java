/*
 * Opens a TCP connection to a host on a background thread and hands everything it receives to an
 * IServerData listener, while the caller can also write strings or read a reply directly.
 * connectServer resolves hostname and connects on a new thread, reports the result through
 * listner.status, then loops reading chunks and passing each assembled message to
 * listner.dataRecieved until the connection drops. The socket, the bConnected flag and the cbuf
 * read buffer are shared by that thread, disconnect, writeData and readData. Set listner and port
 * before calling connectServer, because the thread reads them when it starts.
 */
package com.ts.nw;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class TiddaRestService {
	
	

	public String status = "error";
	public String error = "";
	public String username = "User1";
	public String password = "test";
	
	/**
	 * Resolved with InetAddress.getByName on the connect thread, so it may be a host name or a
	 * literal address.
	 */
	protected String hostname = "";
	
	public int port = 80;
	public String jsonData = "";
	public String outJson = "";
	public Socket sock = null;
	public IServerData listner = null;
	
	/**
	 * Starts true, but the connect thread clears it first; writeData and readData act only while
	 * it is true, and the read loop stops as soon as it turns false.
	 */
	boolean bConnected = true;
	
	public TiddaRestService(String host){
		
		hostname = host;
	}

	/**
	 * 1024-char buffer used by both the listener read loop and readData.
	 */
	char[] cbuf = new char[1024];
	
	public void connectServer(){
		
		try{
			Thread th = new Thread(){
				
				@Override
				public void run(){
					
					
					// Cleared before connecting so a failed lookup or connect leaves it false and
					// the first status call reports the failure.
					bConnected = false;
					try{
						InetAddress addr = InetAddress.getByName(hostname);
					
				    	sock = new Socket(addr, port);
				    	sock.setTcpNoDelay(true);
				    	// The 500 ms read timeout makes a blocked read throw
				    	// SocketTimeoutException, so the loop regularly re-checks bConnected.
				    	sock.setSoTimeout(500);
				    	
				    	bConnected = true;
					}
					catch(UnknownHostException ue){
						error = ue.getMessage();
					}
					catch(Exception e){
						error = e.getMessage();
					}
					
					// First status call: reports whether the connect succeeded.
					if(listner != null){
						listner.status(bConnected);
					}
					
					
					// Any exception while setting up the reader lands in the outer catch, which
					// ends the session with bConnected false.
					try{
						BufferedReader rd = new BufferedReader(
						        new InputStreamReader(sock.getInputStream(), "UTF-8"));
						
						// Kept across read timeouts, so a message that pauses after a full chunk
						// arrives whole.
						StringBuilder sb = new StringBuilder();
						 while(bConnected){
							 try
								{
								    // A read shorter than 1024 chars ends a message; 2500 chars
								    // arriving as 1024, 1024 and 452 are joined into one string,
								    // while a read of exactly 1024 makes the loop read again.
								    int numRead = 0;
								    
								    // read until a chunk shorter than the buffer arrives
								    while ((numRead = rd.read(cbuf, 0, 1024)) >= 0) {
								        sb.append(new String(cbuf, 0, numRead));
								        
								        if(numRead < 1024){
								        	break;
								        }
								    }
								    
								    String str = sb.toString();
								    // End of stream with nothing buffered gives an empty string,
								    // which ends the session, as does having no listener.
								    if(listner == null || str.compareTo("") == 0){
										bConnected = false;
										break;
									}
									listner.dataRecieved(str);
									// Cleared only after delivery, so text read before a timeout
									// is kept for the next pass.
									sb.setLength(0);
								}
								catch(SocketTimeoutException te){
									
								}
								catch(Exception e){
									error = e.getMessage();
									bConnected = false;
									break;
								}
								
							
						}
					}
					catch(Exception e){
						bConnected = false;
					}
					
					// Second status call reports false, since every path out of the loop has
					// cleared bConnected.
					if(listner != null){
						listner.status(bConnected);
					}
					
					try{
						if(sock != null && sock.isConnected()){
							sock.shutdownInput();
							sock.shutdownOutput();
							sock.close();
						}
					}
					catch(Exception e){
						
					}
				}
			};
			
			th.start();
		}
		catch(Exception e1){
			sock = null;
			bConnected = false;
			if(listner != null){
				listner.status(bConnected);
			}
		}
	}
	
	public void disconnect(){
		
		// Closing the socket makes the reader's blocked read throw, and its catch then clears
		// bConnected and leaves the loop.
		Thread th = new Thread(){
			
			@Override
			public void run(){
				if(sock != null){
					try{
						if(sock.isConnected()){
							sock.shutdownInput();
							sock.shutdownOutput();
							sock.close();
						}
					}
					catch(Exception e){
						
					}
					// A null socket turns later writeData and readData calls into no-ops.
					sock = null;
					bConnected = false;
				}
			}
		};
		
		th.start();
	}
	
	public void writeData(String strData){
		
		if(sock != null && bConnected){
			try{
				// The writer is flushed but not closed, because closing it would close the
				// socket's output stream.
				BufferedWriter wr = new BufferedWriter(new OutputStreamWriter(sock.getOutputStream(), "UTF-8"));
		        wr.write(strData);
		        wr.flush();
			}
			catch(Exception e){
				error = e.getMessage();
				// A failed write marks the connection down, which also stops the listener loop at
				// its next check.
				bConnected = false;
			}
		}
	}
	/**
	 * Returns "" when not connected or on error, and "timedout" when nothing arrives within 500
	 * ms; what arrived before a timeout is returned.
	 */
	public String readData(){
		String str = "";
		if(sock != null && bConnected){
			StringBuilder sb = new StringBuilder();
			try{
				BufferedReader rd = new BufferedReader(
				        new InputStreamReader(sock.getInputStream(), "UTF-8"));
				
				    int numRead = 0;
				    
				    while ((numRead = rd.read(cbuf, 0, 1024)) >= 0) {
				        sb.append(new String(cbuf, 0, numRead));
				        
				        if(numRead < 1024){
				        	break;
				        }
				    }
				    str = sb.toString();
			}
			catch(SocketTimeoutException te){
				// A timeout before any data gives "timedout"; partial text wins over that marker.
				str = sb.length() > 0 ? sb.toString() : "timedout";
			}
			catch(Exception e){
				error = e.getMessage();
				bConnected = false;
			}
		}
		
		return str;
	}
	
	
}
