/*
 * Implements an FTP client that uses one control connection plus a separate data socket for each
 * transfer. login connects within a timeout, reads the greeting and authenticates. Commands then
 * go through sendCommand, which writes one line and has readReply gather the possibly multi-line
 * reply into replyCode (its first digit) and replyText, state that every caller reads afterwards.
 * Listing, download and upload open a data socket with openDataConnection, stream through it,
 * close it and then read the server's final reply. Listings are parsed by a lazily chosen
 * FtpListParser, and recursive helpers walk directory trees for size, download and upload, where 0
 * means done, 1 cancelled and 2 failed.
 */
package fr.pcsoft.wdjava.ftp;

import fr.pcsoft.wdjava.core.ByteUtil;
import fr.pcsoft.wdjava.core.Procedure;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.Debug;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.textutil.TextUtil;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.file.FileException;
import fr.pcsoft.wdjava.file.FileUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

public class FtpClient {
   public static final int NO_REPLY = -1;
   public static final int REPLY_NONE = 0;
   public static final int REPLY_OK = 2;
   public static final int REPLY_INTERMEDIATE = 3;
   public static final int REPLY_TRANSIENT_NEGATIVE = 4;
   public static final int MODE_ASCII = 1;
   public static final int MODE_FAST = 5;
   public static final byte TYPE_NONE = (byte)0;
   public static final byte TYPE_ASCII = (byte)2;
   public static final byte TYPE_BINARY = (byte)1;
   public static final byte TYPE_IMAGE = (byte)3;
   private static final int MODE_STREAM = 5;
   private static final int MODE_BLOCK = 6;
   // Accepted reply codes, one row per command index
   private static final int[][] expectedCodes = new int[][]{};
   /**
    * Bytes of a system property that serve as the local line separator in ASCII transfers:
    * incoming CR LF pairs are written as these bytes, and outgoing runs of these bytes are sent as
    * CR LF.
    */
   private static final byte[] lineSeparator = ByteUtil.toBytes(System.getProperty(decode(prepare(""))));
   private static final String EMPTY_STRING = "";
   private static final byte CR_BYTE = 13;
   private static final byte LF_BYTE = 10;
   private static final int LF_CHAR_CODE = 10;
   private static final int BUFFER_SIZE = 64000;
   private static final String EMPTY_PATH = "";
   private static final int CMD_MAX_LENGTH = 11;
   private static final int PORT_PARAM_COUNT = 15;
   private static final int REPLY_ONE = 1;
   private static final int REPLY_TWO = 2;
   private static final int REPLY_THREE = 3;
   private static final int REPLY_FOUR = 4;
   private static final int REPLY_CLASS_ZERO = 0;
   private static final int REPLY_TRANSIENT_NINE = 9;
   private static final int REPLY_SYNTAX = 8;
   private static final int REPLY_DIR_ACTION = 7;
   private static final int REPLY_ERROR = 16;
   private static final int REPLY_FILE_ACTION = 7;
   private static final int REPLY_PATHNAME = 12;
   private static final int REPLY_DATA_OPEN = 13;
   private static final int REPLY_ACCOUNT = 14;
   private static final String[] messages = new String[]{decode(prepare("")), decode(prepare("")), decode(prepare("")),
         decode(prepare("")), decode(prepare("")), decode(prepare("")),
         decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
         decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
         decode(prepare("")),
         decode(prepare("")),
         decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
         decode(prepare("")), decode(prepare("")),
         decode(prepare("")),
         decode(prepare("")),
         decode(prepare("")),
         decode(prepare("")), decode(prepare(""))};
   /**
    * Bytes counted for the current transfer: raw bytes received on download, bytes read from the
    * file on upload. It is reset to zero only by setRestartOffset.
    */
   private long bytesTransferred;
   /**
    * Value passed as the first argument to progress callbacks; in this class it is only stored and
    * reported.
    */
   private long restartOffset;
   private String host;
   /**
    * Used three ways: as the wait for the connect thread, as the read timeout on the control
    * socket and as the accept timeout for active-mode data connections.
    */
   private int timeoutSeconds;
   private boolean passive;
   private Socket controlSocket;
   private PrintWriter writer;
   private BufferedReader reader;
   /**
    * Holds only the first digit of the last final reply line (the reply class), for example 2 for
    * a 226 reply, or NO_REPLY before a reply is read.
    */
   private int replyCode;
   /**
    * Every line of the last reply, each followed by "\n", so multi-line replies keep all their
    * lines.
    */
   private String replyText;
   /**
    * Cached result of getSystemType, so the system command is sent at most once per connection
    * until reset clears it.
    */
   private String systemType;
   private FtpListParser listParser;
   /**
    * Starts at -1 so the first setTransferMode call always sends its command, whatever mode is
    * asked for.
    */
   private int transferMode;

   /**
    * The field defaults are set first and then overwritten by the two arguments; every other field
    * starts empty or unset.
    */
   public FtpClient(boolean passive, int timeoutSeconds) {
      this.bytesTransferred = 0L;
      this.restartOffset = 0L;
      this.host = "";
      this.timeoutSeconds = 20;
      this.passive = true;
      this.controlSocket = null;
      this.writer = null;
      this.reader = null;
      this.replyCode = NO_REPLY;
      this.replyText = "";
      this.systemType = null;
      this.listParser = null;
      this.transferMode = -1;
      this.passive = passive;
      this.timeoutSeconds = timeoutSeconds;
   }

   /**
    * Maps the callback's parameters by position: name, size, attributes, modification date,
    * modification time, then the extra parameter or 0. A callback that declares 3 parameters gets
    * only name, size and attributes, and one that declares more than 6 still gets 6.
    */
   private WDObjet invokeCallback(Procedure callback, FtpEntry entry, WDObjet extraParameter) {
      int count = Math.min(callback.getParameterCount(), 6);
      WDObjet[] parameters = new WDObjet[count];
      if (count > 0) {
         for(int index = 1; index <= count; ++index) {
            switch (index) {
               case 1:
                  parameters[index - 1] = Procedure.toWDObjet(entry.getName());
                  break;
               case 2:
                  parameters[index - 1] = Procedure.toWDObjet(entry.getSize());
                  break;
               case 3:
                  parameters[index - 1] = Procedure.toWDObjet(entry.getAttributes());
                  break;
               case 4:
                  parameters[index - 1] = Procedure.toWDObjet(entry.getModificationDate());
                  break;
               case 5:
                  parameters[index - 1] = Procedure.toWDObjet(entry.getModificationTime());
                  break;
               case 6:
                  if (extraParameter != null) {
                     parameters[index - 1] = extraParameter;
                  } else {
                     parameters[index - 1] = Procedure.toWDObjet(0);
                  }
            }
         }
      }

      // A null result counts as true, so the listing goes on; an exception is reported and turned
      // into false, which stops the listing in listFiles.
      WDObjet result;
      try {
         result = callback.execute(parameters, 0);
         if (result == null) {
            result = new WDBooleen(true);
         }
      } catch (Exception e) {
         WDErreurManager.reportError(e.getMessage());
         result = new WDBooleen(false);
      }

      return result;
   }

   /**
    * Passive mode: the client sends the command first and then connects itself to the address and
    * port that the server put in its reply.
    */
   private Socket openPassive() throws IOException, FtpException {
      this.sendCommand(10, messages[23], null);
      String[] parts = new String[6];
      // The data address is given between parentheses as four address bytes and two port bytes
      this.replyText = this.replyText.substring(this.replyText.indexOf(40) + 1, this.replyText.indexOf(41));
      StringTokenizer tokenizer = new StringTokenizer(this.replyText, "");

      for(int index = 0; index < 6; ++index) {
         parts[index] = tokenizer.nextToken();
      }

      String address = parts[0] + "" + parts[1] + "" + parts[2] + "" + parts[3];
      // The port is high byte times 256 plus low byte; for example, parts 19 and 136 give 19 * 256
      // + 136 = 5000.
      int port = 256 * Integer.parseInt(parts[4]) + Integer.parseInt(parts[5]);
      return this.connect(address, port);
   }

   /**
    * Connects on a daemon thread and waits at most timeoutSeconds. It returns whatever is in
    * result[0] after the wait, which is null if nothing was stored in time, so callers must check
    * for null.
    */
   private Socket connect(String address, int port) {
      Socket[] result = new Socket[1];
      Thread thread = new ConnectThread(this, result, address, port);
      thread.setDaemon(true);
      thread.start();

      try {
         // An interrupt while waiting is swallowed, and the method then returns the current
         // content of result[0].
         thread.join(this.timeoutSeconds * 1000);
      } catch (InterruptedException e) {
      }

      return result[0];
   }

   /**
    * Replaces the parser with a UnixListParser when the current one has not yet detected a format
    * and the first listing line is accepted by UnixListParser.accepts.
    */
   private void updateParser(String line) throws IOException, FtpException {
      FtpListParser parser = this.getParser();
      if (!parser.isFormatDetected() && UnixListParser.accepts(line)) {
         this.listParser = new UnixListParser();
      }

   }

   /**
    * Accepts a 3xx reply (password needed) or a 2xx reply to the user command, then sends the
    * password command in both cases, which must get a 2xx reply or FtpException is thrown with the
    * server text.
    */
   private void authenticate(String user, String password) throws FtpException, IOException {
      this.sendCommand(0, messages[13], user);
      if (this.replyCode != REPLY_INTERMEDIATE && this.replyCode != REPLY_OK) {
         throw new FtpException(this.replyText);
      } else {
         this.sendCommand(1, messages[12], password);
         if (this.replyCode != REPLY_OK) {
            throw new FtpException(this.replyText);
         }
      }
   }

   /**
    * Copies the data socket into the file and returns false when a progress callback cancelled the
    * transfer. Closing the socket's input stream in finally also closes the data socket, so the
    * server sees the end of the transfer.
    */
   private boolean downloadToFile(FileOutputStream fileStream, Socket socket, FtpEntry entry, Procedure callback) throws IOException {
      boolean cancelled = false;
      BufferedOutputStream output = new BufferedOutputStream(fileStream);
      BufferedInputStream input = null;

      try {
         input = new BufferedInputStream(new DataInputStream(socket.getInputStream()));
         byte[] buffer = new byte[BUFFER_SIZE];
         boolean pendingCr = false;

         while(true) {
            int read = input.read(buffer, 0, buffer.length);
            if (read < 0 || cancelled) {
               break;
            }

            int count;
            // After the first read, it keeps reading into the same buffer until the buffer is full
            // or the stream ends. For example, reads of 1000 and 63000 bytes fill one 64000-byte
            // block before anything is written or reported.
            for(count = read; read >= 0 && count < buffer.length; count += Math.max(0, read)) {
               read = input.read(buffer, count, buffer.length - count);
            }

            // The count is taken before line-ending conversion, so it matches the bytes sent by
            // the server, not the bytes written locally.
            this.bytesTransferred += count;
            if (this.transferMode == MODE_ASCII) {
               // ASCII mode: CR LF from the server becomes the local line separator
               for(int index = 0; index < count; ++index) {
                  boolean isLf = buffer[index] == LF_BYTE;
                  // pendingCr carries a CR over to the next byte, even across block boundaries: CR
                  // then LF writes the local separator, while CR then any other byte writes the CR
                  // back before that byte.
                  if (pendingCr) {
                     if (isLf) {
                        output.write(lineSeparator, 0, lineSeparator.length);
                     } else {
                        output.write(CR_BYTE);
                     }
                  }

                  if (buffer[index] == CR_BYTE) {
                     pendingCr = true;
                  } else {
                     pendingCr = false;
                  }

                  // CR bytes are held back until the next byte is known, and LF bytes are never
                  // copied as-is, because a matching CR has already produced the separator.
                  if (!pendingCr && !isLf) {
                     output.write(buffer[index]);
                  }
               }
            } else {
               output.write(buffer, 0, count);
            }

            if (callback != null) {
               // Progress callbacks get at most two arguments: the restart offset, then the
               // running byte count. A false result sets cancelled, which ends the loop at its
               // next pass.
               int parameterCount = Math.min(callback.getParameterCount(), 2);
               WDObjet[] parameters = new WDObjet[parameterCount];
               switch (parameterCount) {
                  case 1:
                     parameters[0] = Procedure.toWDObjet(this.restartOffset);
                     break;
                  case 2:
                     parameters[0] = Procedure.toWDObjet(this.restartOffset);
                     parameters[1] = Procedure.toWDObjet(this.bytesTransferred);
               }

               try {
                  WDObjet result = callback.execute(parameters, 0);
                  if (result != null) {
                     cancelled = !result.getBoolean();
                  }
               } catch (Exception e) {
                  WDErreurManager.reportError(e.getMessage());
               }
            }
         }

         // A CR left at the very end of the stream has no following byte, so it is written here
         // as-is.
         if (this.transferMode == MODE_ASCII && pendingCr) {
            output.write(CR_BYTE);
         }
      } finally {
         if (input != null) {
            input.close();
         }

         if (output != null) {
            output.flush();
            output.close();
         }

      }

      return !cancelled;
   }

   /**
    * Applies three tests in order and stops at the first failure: the name must be neither empty
    * nor messages[5], it must match the wildcard pattern if there is one, and its kind must be
    * allowed by filter.
    */
   private boolean matchesFilter(Pattern pattern, String name, FtpEntry entry, int filter) {
      boolean matches = true;

      for(int step = 1; matches && step <= 3; ++step) {
         switch (step) {
            case 1:
               if (entry.getName().compareTo("") == 0 || entry.getName().compareTo(messages[5]) == 0) {
                  matches = false;
               }
               break;
            case 2:
               if (pattern != null) {
                  matches = pattern.matcher(entry.getName()).matches();
               } else {
                  matches = true;
               }
               break;
            case 3:
               // Filter bit 1 admits files and bit 2 admits directories, so 3 admits both; for
               // example, filter 2 rejects a plain file.
               if ((filter & 2) == 2 && entry.isDirectory() || (filter & 1) == 1 && !entry.isDirectory()) {
                  matches = true;
               } else {
                  matches = false;
               }
         }
      }

      return matches;
   }

   /**
    * Lists the directory part of the path with both files and directories and returns the first
    * entry whose name equals the rest of the path, ignoring case. Any exception is swallowed and
    * yields null.
    */
   private FtpEntry findEntry(String path) {
      try {
         String directory = "";
         int separatorIndex = path.lastIndexOf("");
         if (separatorIndex >= 0) {
            directory = path.substring(0, separatorIndex + 1);
            path = path.substring(separatorIndex + 1, path.length());
         }

         FtpEntry[] entries = this.listFiles(directory, 3, null, null);
         if (entries != null) {
            for(int index = 0; index < entries.length; ++index) {
               FtpEntry entry = entries[index];
               if (entry.getName().equalsIgnoreCase(path)) {
                  return entry;
               }
            }
         }
      } catch (Exception e) {
      }

      return null;
   }

   /**
    * Sends the command held in messages[14] and requires a 2xx reply; disconnect calls it before
    * closing the streams.
    */
   private void ping() throws IOException, FtpException {
      this.sendCommand(3, messages[14], null);
      if (this.replyCode != REPLY_OK) {
         throw new FtpException(this.replyText);
      }
   }

   /**
    * Returns the first digit of the reply line as the reply class, for example 3 for "331 ...". A
    * line that is null, empty, starts with a non-digit or starts with 0 gives REPLY_NONE.
    */
   private int parseReplyCode(String line) {
      int code = REPLY_NONE;
      if (line != null && line.length() > 0) {
         char first = line.charAt(0);
         if (Character.isDigit(first)) {
            int digit = Integer.parseInt(String.valueOf(first));
            if (digit >= 1 || digit < 0) {
               code = digit;
            }
         }
      }

      return code;
   }

   /**
    * Asks the server once and caches the reply text from index 4 on, which skips the three-digit
    * code and the space after it.
    */
   private String getSystemType() throws IOException, FtpException {
      if (this.systemType == null) {
         this.sendCommand(13, messages[8], null);
         if (this.replyCode != REPLY_OK) {
            throw new FtpException(this.replyText);
         }

         this.systemType = this.replyText.substring(4);
      }

      return this.systemType;
   }

   private void resetReply() {
      this.replyCode = NO_REPLY;
      this.replyText = "";
   }

   /**
    * A reply line is final only when it starts with three digits followed by a space. Lines such
    * as "230-..." continue a multi-line reply, so readReply keeps reading past them.
    */
   private boolean isFinalReplyLine(String line) {
      boolean isFinal = true;
      if (line == null || line.length() < 4 || line.charAt(3) != ' ' || !Character.isDigit(line.charAt(0)) || !Character.isDigit(line.charAt(1)) || !Character.isDigit(line.charAt(2))) {
         isFinal = false;
      }

      return isFinal;
   }

   /**
    * Active mode: the client opens a listening socket on a free local port and sends its own
    * address and port as six numbers, so the server can connect back to it.
    */
   private ServerSocket openPortSocket() throws IOException, FtpException {
      int[] values = new int[6];
      String hostAddress = this.controlSocket.getLocalAddress().getHostAddress();
      StringTokenizer tokenizer = new StringTokenizer(hostAddress, "");

      for(int index = 0; index < 4; ++index) {
         values[index] = Integer.parseInt(tokenizer.nextToken());
      }

      ServerSocket serverSocket = new ServerSocket(0);
      int localPort = serverSocket.getLocalPort();
      // The port is split into high and low bytes; for example, 5000 gives (5000 & 0xFF00) >> 8 =
      // 19 and 5000 & 255 = 136.
      values[4] = (65280 & localPort) >> 8;
      values[5] = 255 & localPort;
      StringBuffer buffer = new StringBuffer();

      for(int index = 0; index < values.length; ++index) {
         buffer.append(values[index]);
         if (index < values.length - 1) {
            buffer.append("");
         }
      }

      try {
         this.sendCommand(11, messages[11], buffer.toString());
      } catch (Throwable e) {
         serverSocket.close();
         throw e;
      }

      return serverSocket;
   }

   private boolean isUnixSystem() throws IOException, FtpException {
      String type = this.getSystemType();
      return type.toUpperCase().startsWith(messages[26]);
   }

   /**
    * Rewrites the array in place, XORing each character with one of five key characters chosen by
    * its position modulo 5, and returns the interned result.
    */
   private static String decode(char[] chars) {
      int length = chars.length;

      for(int index = 0; length > index; ++index) {
         char current = chars[index];
         switch (index % 5) {
            case 0:
               current ^= ':';
               break;
            case 1:
               current ^= 'I';
               break;
            case 2:
               current ^= 'V';
               break;
            case 3:
               current ^= '\\';
               break;
            default:
               current ^= '+';
         }

         chars[index] = current;
      }

      return (new String(chars)).intern();
   }

   /**
    * Accepts only a single name component, so each entry maps to exactly one child of the local
    * target directory.
    */
   private static boolean isPlainName(String name) {
      return name != null && name.length() > 0 && !name.equals(".") && !name.equals("..")
            && name.indexOf('/') < 0 && name.indexOf('\\') < 0 && name.indexOf(File.separatorChar) < 0;
   }

   /**
    * Only a one-character input is changed, by XOR with 43; longer inputs are returned as their
    * plain characters.
    */
   private static char[] prepare(String text) {
      char[] chars = text.toCharArray();
      if (chars.length == 1) {
         chars[0] = (char)(chars[0] ^ 43);
      }

      return chars;
   }

   /**
    * Lists a single path over a data connection and parses the first useful line. It falls back to
    * findEntry, which lists the parent directory, when that line cannot be parsed or names a
    * different entry.
    */
   public FtpEntry getFileInfo(String path) throws IOException, FtpException {
      Socket socket = null;
      String normalized = this.normalizePath(path);
      BufferedReader listReader = null;
      String line;

      try {
         socket = this.openDataConnection(12, messages[1], normalized);
         listReader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
         line = listReader.readLine();
         // A first line that starts with messages[0] is skipped, and the next line is parsed
         // instead.
         if (line != null && line.toLowerCase().startsWith(messages[0])) {
            line = listReader.readLine();
         }
      } finally {
         if (listReader != null) {
            listReader.close();
         }

         // After the data socket closes, the server sends a final reply for the listing, which
         // must be read here so the next command does not pick up this stale reply.
         if (socket != null) {
            socket.close();
            this.readReply(12);
         }

      }

      if (line != null && line.length() > 0) {
         this.updateParser(line);
         FtpEntry entry = this.listParser.parse(null, line);
         if (entry == null) {
            return this.findEntry(normalized);
         }

         // The path part that extractPath returns for 12 fills in a missing entry name, or
         // triggers the findEntry fallback when the parsed name differs from it, ignoring case.
         String name = FileUtil.extractPath(normalized, 12);
         if (entry.getName().equals("")) {
            entry.setName(name);
         } else if (!entry.getName().equalsIgnoreCase(name)) {
            FtpEntry found = this.findEntry(normalized);
            if (found != null) {
               return found;
            }
         }

         entry.setPath(normalized);
         return entry;
      } else {
         // An empty listing with a non-2xx final reply is a failure; with a 2xx reply, the entry
         // is searched for in the parent listing instead.
         if (this.replyCode != REPLY_OK) {
            throw new FtpException("");
         } else {
            return this.findEntry(normalized);
         }
      }
   }

   /**
    * Sums file sizes recursively, calling itself for every directory entry, so each subdirectory
    * costs one more listing round trip. The argument must be a directory.
    */
   public long totalSize(FtpEntry directory) throws IOException, FtpException {
      Debug.check(directory.isDirectory(), messages[15]);
      long total = 0L;
      FtpEntry[] entries = this.listFiles(directory.getPath(), 3, null, null);
      int count = entries == null ? 0 : entries.length;

      for(int index = 0; index < count; ++index) {
         FtpEntry entry = entries[index];
         if (entry.isDirectory()) {
            total += this.totalSize(entry);
         } else {
            total += entry.getSize();
         }
      }

      return total;
   }

   /**
    * Skips blank lines and collects lines until a final reply line, throwing FtpException if the
    * stream ends first. Pass -1 to skip the check; otherwise the reply class must be one of the
    * codes listed for that command index.
    */
   public void readReply(int command) throws FtpException, IOException {
      boolean expected = false;
      StringBuffer buffer = new StringBuffer();
      String line;

      do {
         for(line = this.reader.readLine(); line != null; line = this.reader.readLine()) {
            if (line.length() != 0) {
               break;
            }
         }

         if (line == null) {
            throw new FtpException("");
         }

         buffer.append(line).append("\n");
      } while(!this.isFinalReplyLine(line));

      this.replyText = buffer.toString();
      this.replyCode = this.parseReplyCode(line);
      if (command != -1) {
         int[] codes = expectedCodes[command];

         for(int index = 0; index < codes.length; ++index) {
            if (this.replyCode == codes[index]) {
               expected = true;
               break;
            }
         }

         if (!expected) {
            throw new FtpException(this.replyText);
         }
      }

   }

   /**
    * Resets the byte counter for a new transfer, stores the offset that progress callbacks report
    * and switches the transfer mode; no restart command is sent by this method.
    */
   public void setRestartOffset(int mode, long offset) throws IOException, FtpException {
      this.bytesTransferred = 0L;
      this.restartOffset = offset;
      this.setTransferMode(mode);
   }

   /**
    * The reply state is cleared first, and the reply is read in finally even if writing fails.
    * When there is no writer, nothing is sent and replyCode stays NO_REPLY, so callers that check
    * for REPLY_OK throw.
    */
   public void sendCommand(int command, String name, String argument) throws FtpException, IOException {
      this.resetReply();
      if (this.writer != null) {
         try {
            if (argument != null) {
               this.writer.print(name + " " + argument + messages[25]);
            } else {
               this.writer.print(name + messages[25]);
            }

            this.writer.flush();
         } finally {
            this.readReply(command);
         }
      }

   }

   /**
    * Copies the file to the data socket and returns false if a progress callback cancelled.
    * Closing the socket's output stream in finally also closes the socket, which tells the server
    * that the upload has ended.
    */
   public boolean uploadStream(FileInputStream fileStream, Socket socket, Procedure callback) throws IOException, FtpException {
      boolean cancelled = false;
      BufferedInputStream input = null;
      BufferedOutputStream output = null;

      try {
         input = new BufferedInputStream(fileStream);
         output = new BufferedOutputStream(new DataOutputStream(socket.getOutputStream()));
         byte[] buffer = new byte[BUFFER_SIZE];
         byte[] pending = null;
         int matched = 0;

         while(true) {
            int read = input.read(buffer);
            if (read <= 0 || cancelled) {
               break;
            }

            if (this.transferMode == MODE_ASCII) {
               // ASCII mode: the local line separator is sent as CR LF
               for(int position = 0; position < read; ++position) {
                  boolean isSeparator = true;
                  int matchLength = 0;

                  // matched counts how many bytes of the local separator have matched so far, and
                  // that count carries over from one buffer to the next. pending keeps the bytes
                  // of a partial match found at the end of a buffer.
                  while(matched < lineSeparator.length && position + matched < read) {
                     if (buffer[position + matched] != lineSeparator[matched]) {
                        isSeparator = false;
                        break;
                     }

                     ++matchLength;
                     ++matched;
                  }

                  if (isSeparator) {
                     if (matched == lineSeparator.length) {
                        output.write(CR_BYTE);
                        output.write(LF_BYTE);
                        matched = 0;
                        // Jumps past the rest of the matched separator; the loop increment adds
                        // the last step.
                        position += matchLength - 1;
                        pending = null;
                     } else {
                        pending = new byte[matchLength];

                        for(int copy = 0; copy < matchLength; ++copy) {
                           pending[copy] = buffer[position + copy];
                        }
                     }
                  } else {
                     if (pending != null) {
                        output.write(pending);
                        pending = null;
                     }

                     output.write(buffer[position]);
                     matched = 0;
                  }
               }
            } else {
               output.write(buffer, 0, read);
            }

            if (pending != null) {
               output.write(pending);
            }

            // The file bytes read are counted before CR LF conversion, so the count follows the
            // local file size.
            this.bytesTransferred += read;
            if (callback != null) {
               int parameterCount = Math.min(callback.getParameterCount(), 2);
               WDObjet[] parameters = new WDObjet[parameterCount];
               switch (parameterCount) {
                  case 1:
                     parameters[0] = Procedure.toWDObjet(this.restartOffset);
                     break;
                  case 2:
                     parameters[0] = Procedure.toWDObjet(this.restartOffset);
                     parameters[1] = Procedure.toWDObjet(this.bytesTransferred);
               }

               try {
                  WDObjet result = callback.execute(parameters, 0);
                  if (result != null) {
                     cancelled = !result.getBoolean();
                  }
               } catch (Exception e) {
                  WDErreurManager.reportError(e.getMessage());
               }
            }
         }
      } finally {
         if (input != null) {
            input.close();
         }

         if (output != null) {
            output.flush();
            output.close();
         }

      }

      return !cancelled;
   }

   /**
    * Returns false without throwing when the connect thread yields no socket within the timeout.
    * After a successful connect, the greeting is read and login errors are thrown as FtpException.
    */
   public boolean login(String host, String user, String password, int port) throws FtpException, IOException {
      this.host = host;
      if (user == null || user.equals("")) {
         // A null or empty user is replaced by the login name held in messages[10].
         user = messages[10];
      }

      boolean connected = true;
      this.controlSocket = this.connect(host, port);
      if (this.controlSocket != null) {
         // Every later blocking read on the control connection is limited by this timeout, which
         // applies to readReply as well.
         this.controlSocket.setSoTimeout(this.timeoutSeconds * 1000);
         this.reader = new BufferedReader(new InputStreamReader(this.controlSocket.getInputStream()));
         this.writer = new PrintWriter(new OutputStreamWriter(this.controlSocket.getOutputStream()), true);
         this.readReply(2);
         this.authenticate(user, password);
      } else {
         connected = false;
      }

      return connected;
   }

   /**
    * Lists a directory through the current parser and returns the entries that pass matchesFilter,
    * each with its full path set. A callback that returns false stops the listing early and
    * returns only the entries collected so far.
    */
   public FtpEntry[] listFiles(String path, int filter, Procedure callback, WDObjet extraParameter) throws IOException, FtpException {
      ArrayList<FtpEntry> entries = new ArrayList<>(500);
      String directory = this.normalizePath(path);
      String name = FileUtil.extractPath(directory, 12);
      Pattern pattern;
      // A name with * or ? becomes a case-insensitive regular expression; the listing is then
      // taken of the path that extractPath returns for 2, and the pattern selects the entries
      // within it.
      if (name.indexOf('*') == -1 && name.indexOf('?') == -1) {
         pattern = null;
      } else {
         pattern = Pattern.compile(TextUtil.wildcardToRegex(name, true), Pattern.CASE_INSENSITIVE);
         directory = this.normalizePath(FileUtil.extractPath(directory, 2));
      }

      this.listParser = this.getParser();
      BufferedReader listReader = null;
      Socket socket = null;

      try {
         socket = this.openDataConnection(12, messages[1], directory);
         listReader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
         String line = listReader.readLine();
         // An empty listing is reported as FtpException; the finally block still closes the socket
         // and reads the final reply.
         if (line == null || line.length() <= 0) {
            throw new FtpException("");
         }

         this.updateParser(line);
         String prefix = null;

         do {
            FtpEntry entry = this.listParser.parse(null, line);
            if (entry != null) {
               // The path prefix is chosen once, from the first parsed entry. When that entry's
               // name equals the requested name and no pattern is used, the path named a single
               // entry, so the prefix is its parent; otherwise it is the listed directory.
               if (prefix == null) {
                  if (!entry.getName().equals("") && pattern == null) {
                     if (!entry.getName().equalsIgnoreCase(name)) {
                        prefix = directory;
                     } else {
                        prefix = this.normalizePath(FileUtil.extractPath(directory, 2));
                     }
                  } else {
                     prefix = directory;
                  }

                  if (!prefix.equals("") && !prefix.endsWith("")) {
                     prefix = prefix + "";
                  }
               }

               if (this.matchesFilter(pattern, name, entry, filter)) {
                  entry.setPath(prefix + entry.getName());
                  entries.add(entry);
                  if (callback != null && !this.invokeCallback(callback, entry, extraParameter).getBoolean()) {
                     // The callback asked to stop the listing
                     FtpEntry[] result = new FtpEntry[entries.size()];
                     Iterator<FtpEntry> iterator = entries.iterator();
                     int index = 0;

                     while(iterator.hasNext()) {
                        result[index] = iterator.next();
                        ++index;
                     }

                     return result;
                  }
               }
            } else {
               // Lines that the parser rejects are logged and skipped instead of ending the
               // listing.
               Debug.log(messages[24] + line);
            }

            line = listReader.readLine();
         } while(line != null);
      } finally {
         if (listReader != null) {
            listReader.close();
         }

         if (socket != null) {
            socket.close();
            this.readReply(12);
         }

      }

      return entries.toArray(new FtpEntry[entries.size()]);
   }

   /**
    * Sends the closing command through ping, and then closes the reader, the writer and the socket
    * whatever happens. The nested finally closes the socket even if closing a stream throws. An
    * error from ping still propagates after this cleanup, so true means the server answered 2xx.
    */
   public boolean disconnect() throws IOException, FtpException {
      try {
         this.ping();
      } finally {
         try {
            if (this.reader != null) {
               this.reader.close();
               this.reader = null;
            }

            if (this.writer != null) {
               this.writer.close();
               this.writer = null;
            }
         } finally {
            if (this.controlSocket != null) {
               this.controlSocket.close();
               this.controlSocket = null;
            }

         }

      }

      return true;
   }

   /**
    * Drops the references without closing anything, so any open socket has to be closed first
    * through disconnect. It disposes of the parser so the next listing picks a new one. The
    * transfer mode and counters are kept.
    */
   public void reset() {
      this.host = null;
      this.controlSocket = null;
      this.writer = null;
      this.reader = null;
      this.replyText = null;
      this.systemType = null;
      if (this.listParser != null) {
         this.listParser.dispose();
         this.listParser = null;
      }

   }

   /**
    * Socket.isConnected stays true once the socket has connected, so this checks that a control
    * socket exists and connected, not that the server is still there.
    */
   public boolean isConnected() {
      if (this.controlSocket != null) {
         return this.controlSocket.isConnected();
      } else {
         return false;
      }
   }

   /**
    * Renaming takes two steps: the source command must get a 3xx reply before the target command,
    * which must get a 2xx reply.
    */
   public void rename(String source, String target) throws IOException, FtpException {
      source = this.normalizePath(source);
      target = this.normalizePath(target);
      this.sendCommand(8, messages[17], source);
      if (this.replyCode != REPLY_INTERMEDIATE) {
         throw new FtpException(this.replyText);
      } else {
         this.sendCommand(8, messages[17], source);
         if (this.replyCode != REPLY_INTERMEDIATE) {
            throw new FtpException(this.replyText);
         } else {
            this.sendCommand(9, messages[16], target);
            if (this.replyCode != REPLY_OK) {
               throw new FtpException(this.replyText);
            }
         }
      }
   }

   public void deleteFile(String path) throws IOException, FtpException {
      path = this.normalizePath(path);
      this.sendCommand(7, messages[18], path);
      if (this.replyCode != REPLY_OK) {
         throw new FtpException(this.replyText);
      }
   }

   /**
    * Passive mode connects before sending the command; active mode listens first, sends the
    * command and then accepts the server's connection within the timeout. The caller owns the
    * returned socket and must close it and then read the final reply.
    */
   public Socket openDataConnection(int command, String name, String argument) throws IOException, FtpException {
      ServerSocket serverSocket = null;
      Socket dataSocket = null;

      try {
         if (this.passive) {
            dataSocket = this.openPassive();
         } else {
            serverSocket = this.openPortSocket();
            serverSocket.setSoTimeout(this.timeoutSeconds * 1000);
            dataSocket = null;
         }

         this.sendCommand(command, name, argument);
         if (!this.passive) {
            dataSocket = serverSocket.accept();
         }
      } catch (Throwable e) {
         if (dataSocket != null) {
            dataSocket.close();
         }

         throw e;
      } finally {
         if (serverSocket != null) {
            serverSocket.close();
         }

      }

      return dataSocket;
   }

   /**
    * A command is sent only when the mode changes. Any mode other than MODE_ASCII is recorded as
    * 0, so those modes never compare equal afterwards and are sent again on every call.
    */
   public void setTransferMode(int mode) throws IOException, FtpException {
      if (mode != this.transferMode) {
         if (mode == MODE_ASCII) {
            this.sendCommand(14, messages[6], "");
            this.transferMode = MODE_ASCII;
         } else {
            this.sendCommand(14, messages[6], "");
            this.transferMode = 0;
         }
      }

   }

   /**
    * Requires a 2xx reply. This method and changeDirectory are the only synchronized ones, so
    * these two calls do not run at the same time on one client.
    */
   public synchronized String getCurrentDirectory() throws IOException, FtpException {
      this.sendCommand(5, messages[19], null);
      if (this.replyCode != REPLY_OK) {
         throw new FtpException(this.replyText);
      } else {
         int start = this.replyText.indexOf("");
         int end = this.replyText.lastIndexOf("");
         return this.replyText.substring(start + 1, end);
      }
   }

   public void makeDirectory(String path) throws IOException, FtpException {
      path = this.normalizePath(path);
      this.sendCommand(4, messages[7], path);
      if (this.replyCode != REPLY_OK) {
         throw new FtpException(this.replyText);
      }
   }

   public synchronized void changeDirectory(String path) throws IOException, FtpException {
      path = this.normalizePath(path);
      if (path.equals("")) {
         path = "";
      }

      this.sendCommand(6, messages[20], path);
      if (this.replyCode != REPLY_OK) {
         throw new FtpException(this.replyText);
      }
   }

   public void removeDirectory(String path) throws IOException, FtpException {
      path = this.normalizePath(path);
      this.sendCommand(7, messages[9], path);
      if (this.replyCode != REPLY_OK) {
         throw new FtpException(this.replyText);
      }
   }

   public String getHost() {
      return this.host;
   }

   /**
    * This is the reply class (a single digit such as 2 or 5), not the full three-digit code.
    */
   public final int getReplyCode() {
      return this.replyCode;
   }

   public String getReplyText() {
      return this.replyText;
   }

   /**
    * Returns 0 when done, 1 when a callback cancelled and 2 on any failure. A local directory as
    * the target stores the file inside it under the entry's name, and only when that name is a
    * plain name.
    */
   public int downloadFile(FtpEntry entry, String localPath, Procedure callback) throws IOException, FtpException {
      int result = 2;
      File file = new File(localPath);
      Socket socket = null;

      try {
         FileOutputStream fileStream;
         try {
            // A write-protected existing file, or a file that cannot be opened, is turned into
            // result 2 without contacting the server.
            if (file.exists() && !file.canWrite()) {
               throw new IOException(messages[2] + localPath + messages[4]);
            }

            if (file.isDirectory()) {
               if (!isPlainName(entry.getName())) {
                  return result;
               }

               file = new File(file, entry.getName());
            }

            fileStream = new FileOutputStream(file);
         } catch (IOException e) {
            return result;
         }

         boolean completed;
         try {
            socket = this.openDataConnection(15, messages[3], entry.getPath());
            FtpTransferLog.record(entry);
            completed = this.downloadToFile(fileStream, socket, entry, callback);
         } catch (Throwable e) {
            fileStream.close();
            if (socket != null) {
               this.readReply(15);
            }

            throw e;
         }

         // A cancelled download still reads the final reply so the control connection stays in
         // step, and the partial file is left in place.
         if (!completed) {
            result = 1;
            if (socket != null) {
               this.readReply(15);
            }

            return result;
         }

         if (socket != null) {
            this.readReply(15);
         }

         return 0;
      } catch (Exception e) {
         file.delete();
         return result;
      } finally {
         if (socket != null) {
            socket.close();
         }

      }
   }

   /**
    * Same result codes as downloadFile. The socket is closed before each final reply is read,
    * because the server sends that reply only after it sees the end of the data.
    */
   public int uploadFile(File file, String remotePath, Procedure callback) throws IOException, FtpException {
      Socket socket = null;
      String path = this.normalizePath(remotePath);
      int result = 2;
      FileInputStream fileStream;

      try {
         fileStream = new FileInputStream(file);
      } catch (IOException e) {
         return result;
      }

      boolean completed;
      try {
         socket = this.openDataConnection(16, messages[21], path);
         completed = this.uploadStream(fileStream, socket, callback);
      } catch (Throwable e) {
         fileStream.close();
         if (socket != null) {
            socket.close();
            this.readReply(16);
         }

         throw e;
      }

      if (!completed) {
         result = 1;
         if (socket != null) {
            socket.close();
            this.readReply(16);
         }
      } else {
         if (socket != null) {
            socket.close();
            this.readReply(16);
         }

         result = 0;
      }

      return result;
   }

   /**
    * Mirrors remote entries under localPath depth-first, skipping names that are not plain names.
    * The first nonzero status from any file or subdirectory stops the whole walk and is returned.
    */
   public int downloadEntries(FtpEntry[] entries, String localPath, Procedure callback) throws IOException, FtpException {
      for(int index = 0; index < entries.length; ++index) {
         FtpEntry entry = entries[index];
         if (!isPlainName(entry.getName())) {
            continue;
         }

         if (entry.isDirectory()) {
            String target = FileUtil.appendSeparator(localPath) + entry.getName();

            try {
               // A directory that cannot be created is only logged; its contents are still
               // attempted, and those files then fail one by one.
               FileUtil.createDirectory(target);
            } catch (FileException e) {
               Debug.logException(messages[22], e);
            }

            int status = this.downloadEntries(this.listFiles(entry.getPath(), 3, null, null), target, callback);
            if (status != 0) {
               return status;
            }
         } else {
            int status = this.downloadFile(entry, FileUtil.appendSeparator(localPath) + entry.getName(), callback);
            if (status != 0) {
               return status;
            }
         }
      }

      return 0;
   }

   /**
    * Mirrors local files under remotePath depth-first and stops at the first nonzero status.
    * Errors from creating a remote directory are ignored, so uploading into an existing directory
    * tree works.
    */
   public int uploadFiles(File[] files, String remotePath, Procedure callback) throws IOException, FtpException {
      for(int index = 0; index < files.length; ++index) {
         File file = files[index];
         int status;
         if (file.isDirectory()) {
            String directory = this.normalizePath(remotePath) + "" + file.getName();

            try {
               this.makeDirectory(directory);
            } catch (Exception e) {
            }

            status = this.uploadFiles(file.listFiles(), directory, callback);
            if (status != 0) {
               return status;
            }
         } else {
            String target = this.normalizePath(remotePath) + "" + file.getName();
            status = this.uploadFile(file, target, callback);
            if (status != 0) {
               return status;
            }
         }
      }

      return 0;
   }

   /**
    * A null path becomes the empty string, so callers never get null back; any other path goes
    * through two TextUtil.replaceAll passes and is trimmed.
    */
   public final String normalizePath(String path) {
      if (path != null) {
         path = TextUtil.replaceAll(TextUtil.replaceAll(path, "", "").trim(), "", "");
         if (path.endsWith("") && path.length() > 1) {
            path = path.substring(0, path.length() - 1);
         }
      } else {
         path = "";
      }

      return path;
   }

   /**
    * Chosen lazily from the system type reply: UnixListParser for a reply that starts with
    * messages[26], otherwise FtpDefaultParser. updateParser can still switch to UnixListParser
    * from the first listing line.
    */
   public FtpListParser getParser() throws IOException, FtpException {
      if (this.listParser == null) {
         if (this.isUnixSystem()) {
            this.listParser = new UnixListParser();
         } else {
            this.listParser = new FtpDefaultParser();
         }
      }

      return this.listParser;
   }
}
