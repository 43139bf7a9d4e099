/*
 * In-memory FTP server for the update tests. It serves version.txt only when a version is given
 * and the APK only when avecApk is set, with a single user whose home is the root. The constructor
 * blocks until the server reports that it has started.
 */
package com.ixritro.radiopen.wdgen;

import org.mockftpserver.fake.FakeFtpServer;
import org.mockftpserver.fake.UserAccount;
import org.mockftpserver.fake.filesystem.FileEntry;
import org.mockftpserver.fake.filesystem.UnixFakeFileSystem;

/** The update server, on port 21: user ftpuser, home /, FR/apk/version.txt (unless null) and FR/apk/RadiOpen.apk (if asked). */
class FtpServeur
{
	/**
	 * The update tests compare the downloaded file with exactly these bytes.
	 */
	static final byte[] APK = {'P', 'K', 3, 4, 10, 0, 0, 0};
	private final FakeFtpServer serveur = new FakeFtpServer();

	FtpServeur(String version, boolean avecApk) throws InterruptedException
	{
		UnixFakeFileSystem fichiers = new UnixFakeFileSystem();
		if (version != null)
			fichiers.add(new FileEntry("/FR/apk/version.txt", version));
		FileEntry apk = new FileEntry("/FR/apk/RadiOpen.apk");
		apk.setContents(APK);
		if (avecApk)
			fichiers.add(apk);
		serveur.setFileSystem(fichiers);
		serveur.addUserAccount(new UserAccount("ftpuser", "FTP_PASSWORD", "/"));
		serveur.start();
		// Polls every 10 ms so that no test connects before the server is listening.
		while (!serveur.isStarted())
			Thread.sleep(10);
	}

	void stop() { serveur.stop(); }
}
