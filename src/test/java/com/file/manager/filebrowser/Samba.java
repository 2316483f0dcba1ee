/*
 * Starts a real smbd for the tests. A fresh temp directory receives the share and the run, lock,
 * state, cache and private folders, plus an smb.conf that allows old NT1 logins and maps unknown
 * users to guest. The daemon runs in the foreground with its combined output in smbd.log. The
 * constructor returns only once the port accepts a connection, so a test can connect straight
 * away, and close() stops the process, which fits try-with-resources.
 */
package com.file.manager.filebrowser;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.nio.file.Files;

/**
 * Debian's smbd serving one guest share on loopback port 4450, for the LAN tests.
 */
final class Samba implements AutoCloseable {
    static final int PORT = 4450;
    final File share;
    private final Process process;

    Samba() throws IOException, InterruptedException {
        File base = Files.createTempDirectory("samba").toFile();
        share = new File(base, "share");
        for (String dir : new String[]{"share", "run", "lock", "state", "cache", "private"}) {
            new File(base, dir).mkdirs();
        }
        // World read and execute on base and world write on share let other accounts reach and
        // write the share path.
        base.setReadable(true, false);
        base.setExecutable(true, false);
        share.setWritable(true, false);
        File conf = new File(base, "smb.conf");
        Files.writeString(conf.toPath(), String.join("\n",
                "[global]", "server role = standalone", "server min protocol = NT1", "ntlm auth = ntlmv1-permitted",
                "map to guest = Bad User", "smb ports = " + PORT, "interfaces = lo 127.0.0.1", "bind interfaces only = yes",
                "disable netbios = yes", "load printers = no",
                "pid directory = " + base + "/run", "lock directory = " + base + "/lock", "state directory = " + base + "/state",
                "cache directory = " + base + "/cache", "private dir = " + base + "/private",
                "[share]", "path = " + share, "guest ok = yes", "read only = no", "force user = " + System.getProperty("user.name"), ""));
        // Falls back to smbd on the PATH when the Debian path is absent.
        String smbd = new File("/usr/sbin/smbd").exists() ? "/usr/sbin/smbd" : "smbd";
        process = new ProcessBuilder(smbd, "-F", "-s", conf.getPath()).redirectErrorStream(true)
                .redirectOutput(new File(base, "smbd.log")).start();
        // Polls up to 100 times at 100 ms apart, about ten seconds, and returns on the first
        // accepted connection. On timeout the log text goes into the exception.
        for (int i = 0; i < 100; i++) {
            try (Socket ignored = new Socket("127.0.0.1", PORT)) {
                return;
            } catch (IOException e) {
                Thread.sleep(100);
            }
        }
        throw new IOException("smbd did not start: " + Files.readString(new File(base, "smbd.log").toPath()));
    }

    @Override
    public void close() {
        process.destroy();
    }
}
