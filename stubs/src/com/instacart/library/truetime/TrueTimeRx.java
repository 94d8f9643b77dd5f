// Stand-in for Instacart's TrueTime (com.instacart.library.truetime), RxJava 2 flavour: one SNTP query
// to the given host sets the clock; now() then runs on from it by the device's uptime clock. The system property
// ekjp.ntp ("host:port"), when set, names the time server to ask instead.
package com.instacart.library.truetime;

import android.os.SystemClock;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Date;

import io.reactivex.Single;

public class TrueTimeRx {
    private static final int NTP_PORT = 123;
    private static final int TIMEOUT_MILLIS = 30000;
    /** Seconds from 1900-01-01 (NTP's epoch) to 1970-01-01. */
    private static final long NTP_TO_UNIX_SECONDS = 2208988800L;

    private static long ntpTimeAtSync;
    private static long uptimeAtSync;
    private static boolean initialized;

    private TrueTimeRx() {
    }

    public static TrueTimeRx build() {
        return new TrueTimeRx();
    }

    /** Emits the true time once the host has answered; errors as the query fails. */
    public Single<Date> initializeRx(String ntpHost) {
        // Makes one SNTP exchange with one resolved address and no retry, unlike the library's
        // TrueTimeRx, which queries each address of the host several times and picks among the
        // replies.
        return Single.fromCallable(() -> {
            query(ntpHost);
            return now();
        });
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }

    public static synchronized Date now() {
        if (!initialized) {
            throw new IllegalStateException("TrueTime has not been initialized");
        }
        return new Date(ntpTimeAtSync + SystemClock.elapsedRealtime() - uptimeAtSync);
    }

    private static void query(String ntpHost) throws IOException {
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(TIMEOUT_MILLIS);
            byte[] buffer = new byte[48];
            buffer[0] = 0x1B; // leap indicator 0, version 3, mode 3 (client)
            String setting = System.getProperty("ekjp.ntp");
            InetAddress address = InetAddress.getByName(setting != null ? setting.substring(0, setting.lastIndexOf(':')) : ntpHost);
            int port = setting != null ? Integer.parseInt(setting.substring(setting.lastIndexOf(':') + 1)) : NTP_PORT;
            long sentUptime = SystemClock.elapsedRealtime();
            long sentTime = System.currentTimeMillis();
            writeTimestamp(buffer, 40, sentTime);
            socket.send(new DatagramPacket(buffer, buffer.length, address, port));
            DatagramPacket reply = new DatagramPacket(new byte[48], 48);
            socket.receive(reply);
            long receivedUptime = SystemClock.elapsedRealtime();
            byte[] data = reply.getData();
            if ((data[0] & 0x7) != 4 || data[1] == 0) {
                throw new IOException("No valid SNTP reply from " + ntpHost);
            }
            long serverReceived = readTimestamp(data, 32);
            long serverSent = readTimestamp(data, 40);
            long receivedTime = sentTime + (receivedUptime - sentUptime);
            // clock offset = ((T2 - T1) + (T3 - T4)) / 2
            long offset = ((serverReceived - sentTime) + (serverSent - receivedTime)) / 2;
            synchronized (TrueTimeRx.class) {
                ntpTimeAtSync = receivedTime + offset;
                uptimeAtSync = receivedUptime;
                initialized = true;
            }
        }
    }

    private static long readTimestamp(byte[] data, int offset) {
        long seconds = 0;
        long fraction = 0;
        for (int i = 0; i < 4; i++) {
            seconds = (seconds << 8) | (data[offset + i] & 0xFF);
            fraction = (fraction << 8) | (data[offset + 4 + i] & 0xFF);
        }
        return (seconds - NTP_TO_UNIX_SECONDS) * 1000 + fraction * 1000 / 0x100000000L;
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
