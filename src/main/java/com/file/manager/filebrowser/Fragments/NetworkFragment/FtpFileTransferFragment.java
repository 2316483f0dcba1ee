/*
 * Runs an Apache FtpServer inside the app to share one folder. The action button starts a server
 * or stops the running one, and showState then redraws the screen from whether the static server
 * is set. start makes a fresh six-digit password, a single user with write permission and its home
 * at the folder, and one listener on the fixed port. If anything fails, the server stays null and
 * the error replaces the hint. The address shown is the device's first non-loopback IPv4 address,
 * and back returns Home.
 */
package com.file.manager.filebrowser.Fragments.NetworkFragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.file.manager.filebrowser.Interfaces.FragmentChange;
import com.file.manager.filebrowser.MainActivity;
import com.file.manager.filebrowser.Utils.AppController;
import com.file.manager.filebrowser.databinding.FragmentFtpFileTransferBinding;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.List;

/**
 * Shares a folder over FTP: Start runs an FTP server on this device with a new password, Stop ends
 * it. The screen shows the address to type in an FTP client, the user, the password and the state.
 */
public class FtpFileTransferFragment extends Fragment implements MainActivity.ButtonBackPressListener {
    /**
     * Above 1024, so an app without special rights can bind it; clients must include this port in
     * the address.
     */
    public static final int PORT = 2121;
    public static final String USER = "android";
    /**
     * Static, so a running server and its password outlive this fragment's views; a new instance
     * shows the server as running and can stop it.
     */
    private static FtpServer server;
    private static String password;
    private FragmentFtpFileTransferBinding binding;

    public static FtpFileTransferFragment show(String rootPath) {
        FtpFileTransferFragment fragment = new FtpFileTransferFragment();
        Bundle args = new Bundle();
        args.putString("rootPath", rootPath);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFtpFileTransferBinding.inflate(inflater, container, false);
        AppController.getInstance().setButtonBackPressed(this);
        binding.path.setText("Folder: " + getArguments().getString("rootPath"));
        binding.warning.setText("Type the address in an FTP client on the same network.");
        // server is the only state. Null means start; non-null means stop and clear. showState
        // follows either way.
        binding.action.setOnClickListener(v -> {
            if (server == null) {
                start(getArguments().getString("rootPath"));
            } else {
                server.stop();
                server = null;
            }
            showState();
        });
        showState();
        return binding.getRoot();
    }

    private void start(String rootPath) {
        // Zero-padded to six digits: if nextInt(1_000_000) returns 4821, the password is "004821".
        // A new password is made on each start.
        password = String.format("%06d", new SecureRandom().nextInt(1_000_000));
        FtpServerFactory factory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setPort(PORT);
        factory.addListener("default", listener.createListener());
        BaseUser user = new BaseUser();
        user.setName(USER);
        user.setPassword(password);
        user.setHomeDirectory(rootPath);
        // WritePermission gives the user write access under the home folder; without it the user
        // could only read.
        List<Authority> authorities = Collections.singletonList(new WritePermission());
        user.setAuthorities(authorities);
        try {
            // The user must be saved in the factory's user manager before createServer so the
            // server is built with it.
            factory.getUserManager().save(user);
            server = factory.createServer();
            server.start();
        } catch (FtpException | RuntimeException e) {
            server = null;
            binding.warning.setText("The server could not start: " + e.getMessage());
        }
    }

    private void showState() {
        boolean running = server != null;
        binding.status.setText(running ? "Running" : "Stopped");
        binding.action.setText(running ? "Stop" : "Start");
        binding.line2.setVisibility(running ? View.VISIBLE : View.GONE);
        binding.address.setText(running ? "ftp://" + deviceAddress() + ":" + PORT : "");
        binding.username.setText("User: " + USER);
        binding.password.setText("Password: " + password);
    }

    /** The device's own IPv4 address on its network, or the loopback address without one. */
    static String deviceAddress() {
        // Returns the first match in the order the interfaces and their addresses are listed.
        // NullPointerException is caught because getNetworkInterfaces can return null when there
        // are no interfaces.
        try {
            for (NetworkInterface network : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(network.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | NullPointerException ignored) {
        }
        // Reached when no interface has a non-loopback IPv4 address or listing fails; the loopback
        // address works only from this device.
        return InetAddress.getLoopbackAddress().getHostAddress();
    }

    @Override
    public void onButtonBackPressed(int keycode, KeyEvent event) {
        if (keycode == KeyEvent.KEYCODE_BACK && getActivity() instanceof FragmentChange) {
            ((FragmentChange) getActivity()).OnFragmentChange(0, MainActivity.FG_TAG_HOME);
        }
    }
}
