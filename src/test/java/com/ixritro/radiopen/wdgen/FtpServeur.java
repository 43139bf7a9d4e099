package com.ixritro.radiopen.wdgen;

import org.mockftpserver.fake.FakeFtpServer;
import org.mockftpserver.fake.UserAccount;
import org.mockftpserver.fake.filesystem.FileEntry;
import org.mockftpserver.fake.filesystem.UnixFakeFileSystem;

/** The update server, on port 21: user ftpuser, home /, FR/apk/version.txt and FR/apk/RadiOpen.apk (APK). */
public class FtpServeur
{
	public static final byte[] APK = {'P', 'K', 3, 4, 10, 0, 0, 0};
	private final FakeFtpServer serveur = new FakeFtpServer();

	public FtpServeur(String version)
	{
		UnixFakeFileSystem fichiers = new UnixFakeFileSystem();
		fichiers.add(new FileEntry("/FR/apk/version.txt", version));
		FileEntry apk = new FileEntry("/FR/apk/RadiOpen.apk");
		apk.setContents(APK);
		fichiers.add(apk);
		serveur.setFileSystem(fichiers);
		serveur.addUserAccount(new UserAccount("ftpuser", "FTP_PASSWORD", "/"));
		serveur.start();
	}

	public void stop() { serveur.stop(); }
}
