// Stand-in for mobile-ffmpeg's FFmpeg (com.arthenica.mobileffmpeg): hands the arguments on to Debian's
// ffmpeg program and feeds the statistics callback from its -progress report.
package com.arthenica.mobileffmpeg;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpeg {
    private static final int RETURN_CODE_CANCEL = 255;

    private static Process process;
    private static boolean cancelled;

    private FFmpeg() {
    }

    /** Runs one command to its end and returns ffmpeg's exit code, or 255 when cancelled. */
    public static int execute(String[] arguments) {
        // Unlike mobile-ffmpeg, which runs its bundled native library inside the app process, this
        // stub starts the ffmpeg program found on the PATH as a separate process, adding -progress
        // pipe:1 so that its key=value report arrives on standard output.
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-nostats", "-progress", "pipe:1"));
        command.addAll(Arrays.asList(arguments));
        Process running = null;
        try {
            synchronized (FFmpeg.class) {
                cancelled = false;
                process = running = new ProcessBuilder(command).redirectErrorStream(true).start();
            }
            readOutput(running);
            int exitCode = running.waitFor();
            synchronized (FFmpeg.class) {
                return cancelled ? RETURN_CODE_CANCEL : exitCode;
            }
        } catch (InterruptedException e) {
            running.destroy();
            Thread.currentThread().interrupt();
            return RETURN_CODE_CANCEL;
        } catch (IOException e) {
            synchronized (FFmpeg.class) {
                // cancel() closes the output being read
                if (cancelled) {
                    return RETURN_CODE_CANCEL;
                }
            }
            Log.e(Config.TAG, "ffmpeg did not run", e);
            if (running != null) {
                running.destroy();
            }
            return 1;
        } finally {
            synchronized (FFmpeg.class) {
                if (process == running) {
                    process = null;
                }
            }
        }
    }

    public static synchronized void cancel() {
        if (process != null) {
            cancelled = true;
            process.destroy();
        }
    }

    /** Progress lines are key=value blocks that end with "progress=..."; the rest is ffmpeg's log. */
    private static void readOutput(Process running) throws IOException {
        int frame = 0;
        long timeMicros = 0;
        long size = 0;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(running.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int eq = line.indexOf('=');
                String key = eq > 0 ? line.substring(0, eq) : "";
                String value = line.substring(eq + 1).trim();
                try {
                    switch (key) {
                        case "frame":
                            frame = Integer.parseInt(value);
                            continue;
                        case "out_time_us":
                            timeMicros = Long.parseLong(value);
                            continue;
                        case "total_size":
                            size = Long.parseLong(value);
                            continue;
                        case "progress":
                            StatisticsCallback callback = Config.getStatisticsCallback();
                            if (callback != null) {
                                // Only the frame, time and size are filled in, while
                                // mobile-ffmpeg's statistics also carry fps, quality, bitrate and
                                // speed, which this stub leaves out.
                                callback.apply(new Statistics(frame, (int) (timeMicros / 1000), size));
                            }
                            continue;
                        default:
                            break;
                    }
                } catch (NumberFormatException e) {
                    // "N/A" before the first frame: the value keeps its last reading
                    continue;
                }
                if (!key.matches("[a-z_0-9]+")) {
                    Log.d(Config.TAG, line);
                }
            }
        }
    }
}
