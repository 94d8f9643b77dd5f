/*
 * Works out the device's CPU family. It first reads the machine field of the system libc ELF
 * header. If that gives NONE, it matches Build.CPU_ABI against fixed ABI strings instead. Both
 * arm64 and 32-bit ARM map to ARMv7, and both x86 variants map to x86.
 */
package com.github.hiteshsondhi88.libffmpeg;

import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.RandomAccessFile;

public class CpuArchHelperFixed {
	
	static CpuArch getCpuArch() {
        CpuArch cpuArch = getArchByELF();
		// NONE here means libc was absent or unreadable, or has an unlisted machine type, so the
		// build ABI string decides instead.
		if (cpuArch == CpuArch.NONE) {
			Log.d("Build.CPU_ABI : " + Build.CPU_ABI);
			if (Build.CPU_ABI.equals(getx86CpuAbi()) || Build.CPU_ABI.equals(getx86_64CpuAbi())) {
                cpuArch = CpuArch.x86;
			} else if (Build.CPU_ABI.equals(getArmeabiv7CpuAbi())) {
				// An armeabi-v7a ABI counts only if the native helper's report is accepted as v7;
				// otherwise the result stays NONE.
				ArmArchHelper cpuNativeArchHelper = new ArmArchHelper();
				String cpuArchFromJNI = cpuNativeArchHelper.cpuArchFromJNI();
				if (cpuNativeArchHelper.isARM_v7_CPU(cpuArchFromJNI)) {
                    cpuArch = CpuArch.ARMv7;
				} else {
                    cpuArch = CpuArch.NONE;
				}
			} else if (Build.CPU_ABI.equals(getArm64CpuAbi())) {
                cpuArch = CpuArch.ARMv7;
            }else {
                cpuArch = CpuArch.NONE;
			}
		}

		return cpuArch;
	}
	
	static String getx86CpuAbi() {
		return "x86";
	}
	
	static String getx86_64CpuAbi() {
        return "x86_64";
    }

	static String getArm64CpuAbi() {
        return "arm64-v8a";
    }
	
	static String getArmeabiv7CpuAbi() {
		return "armeabi-v7a";
	}

    static CpuArch getArchByELF() {
        // The 64-bit libc is tried first and the 32-bit one is the fallback.
        File dir = new File(Environment.getRootDirectory(), "lib64/libc.so");
        if (!dir.exists()) dir = new File(Environment.getRootDirectory(), "lib/libc.so");
        if (dir.exists()) {
            RandomAccessFile file = null;
            int b0, b1;
            // This stays 0 if opening or reading fails, which falls into the default branch and
            // returns NONE.
            int elfHeaderType = 0;
            try {
                file = new RandomAccessFile(dir, "r");
                // e_machine field of the ELF header (little-endian)
                file.seek(18);
                byte[] buf = new byte[2];
                file.readFully(buf);
                b0 = buf[0] & 0xFF;
                b1 = buf[1] & 0xFF;
                // The two bytes are combined low byte first, e.g. bytes 0xB7 and 0x00 give 183.
                elfHeaderType = b0 | (b1 << 8);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (file != null) {
                    try {
                        file.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            switch (elfHeaderType) {
                case 183: // AArch64
                case 40:  // Arm
                    return CpuArch.ARMv7;
                case 62:  // x86 64
                case 3:   // x86
                    return CpuArch.x86;
                default: // 0x00 No machine
                    return CpuArch.NONE;
            }
        }
        return CpuArch.NONE;
    }
}
