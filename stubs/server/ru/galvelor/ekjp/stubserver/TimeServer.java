// Stand-in for the public time server the app asks (SNTP): answers each request on a UDP port of 127.0.0.1
// with this machine's clock.
package ru.galvelor.ekjp.stubserver;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;

final class TimeServer {
    /** Seconds from 1900-01-01 (NTP's epoch) to 1970-01-01. */
    private static final long NTP_TO_UNIX_SECONDS = 2208988800L;

    private TimeServer() {
    }

    /** Binds a free UDP port and answers there on a daemon thread; returns "127.0.0.1:PORT". */
    static String start() throws IOException {
        DatagramSocket socket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        Thread thread = new Thread(() -> {
            byte[] request = new byte[48];
            while (!socket.isClosed()) {
                try {
                    DatagramPacket packet = new DatagramPacket(request, request.length);
                    socket.receive(packet);
                    long received = System.currentTimeMillis();
                    byte[] reply = new byte[48];
                    reply[0] = 0x1C; // leap indicator 0, version 3, mode 4 (server)
                    reply[1] = 1; // stratum 1: a primary reference
                    System.arraycopy(request, 40, reply, 24, 8); // originate = the client's transmit time
                    writeTimestamp(reply, 16, received);
                    writeTimestamp(reply, 32, received);
                    writeTimestamp(reply, 40, System.currentTimeMillis());
                    socket.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
                } catch (IOException e) {
                    // a broken request is dropped; the client asks again
                }
            }
        }, "sntp");
        thread.setDaemon(true);
        thread.start();
        return "127.0.0.1:" + socket.getLocalPort();
    }

    private static void writeTimestamp(byte[] data, int offset, long millis) {
        long seconds = millis / 1000 + NTP_TO_UNIX_SECONDS;
        long fraction = (millis % 1000) * 0x100000000L / 1000;
        for (int i = 3; i >= 0; i--) {
            data[offset + i] = (byte) seconds;
            data[offset + 4 + i] = (byte) fraction;
            seconds >>= 8;
            fraction >>= 8;
        }
    }
}
