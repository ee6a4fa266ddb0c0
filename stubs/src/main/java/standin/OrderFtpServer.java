/*
 * Stand-in for the publisher's order FTP server, which cannot be had, run on Apache FtpServer. It
 * has one user with write rights, whose home is the given folder; FtpSender logs in, changes to
 * Purchase.Ftp.Dir (a sub-folder, created here) and puts the order file there in passive mode.
 * FtpSender always connects on port 21, the default here.
 * Start: java standin.OrderFtpServer <homeDir> <user> <password> <dir> [port]
 */
package standin;

import java.io.File;
import java.util.Collections;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

public class OrderFtpServer {

    public static FtpServer start(File home, String user, String password, String dir, int port) throws FtpException {
        new File(home, dir).mkdirs();
        FtpServerFactory factory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setPort(port);
        factory.addListener("default", listener.createListener());
        BaseUser account = new BaseUser();
        account.setName(user);
        account.setPassword(password);
        account.setHomeDirectory(home.getAbsolutePath());
        account.setAuthorities(Collections.singletonList(new WritePermission()));
        factory.getUserManager().save(account);
        FtpServer server = factory.createServer();
        server.start();
        return server;
    }

    public static void main(String[] args) throws FtpException {
        int port = args.length > 4 ? Integer.parseInt(args[4]) : 21;
        start(new File(args[0]), args[1], args[2], args[3], port);
        System.out.println("FTP server on port " + port);
    }
}
