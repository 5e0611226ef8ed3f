/*
 * Computes MD5 digests of files and strings as lowercase hex and holds process-wide static values:
 * settings read once at class load, tag strings, and a scheduler factory that ServiceGraph uses.
 * Both digest methods pass the raw digest bytes to toHex and return null instead of throwing on
 * any failure. xorIndexed applies a reversible per-character XOR.
 */
package app.download;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.util.Objects;

import scheduling.SchedulerFactory;

public class HashUtil {
  public static boolean debug = false;
  public static String configKey = settings.Settings.get("config.key");
  public static String reportUrl = settings.Settings.get("config.url");
  public static String signSalt = settings.Settings.get("config.salt");
  public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

  public static String tagA = "sdfas";
  public static String tagB = "DADF";
  public static String tagC = "";
  public static String tagD = "";
  /**
   * ServiceGraph uses this single instance as the source of its scheduler provider.
   */
  public static final SchedulerFactory schedulerFactory = new SchedulerFactory();

  /**
   * Streams the file through MD5 in 8 KB blocks, so memory use does not grow with file size; a
   * missing or unreadable file gives null.
   */
  public static String md5OfFile(File file) {
    FileInputStream in = null;
    try {
      MessageDigest digester = MessageDigest.getInstance("MD5");
      if (digester == null) {
        return null;
      } else {
        in = new FileInputStream(file);
        byte[] buffer = new byte[8192];
        int bytesRead;

        while((bytesRead = in.read(buffer, 0, 8192)) > 0) {
          digester.update(buffer, 0, bytesRead);
        }

        return toHex(digester.digest());
      }
    } catch (Throwable e) {
      return null;
    } finally {
      // The stream is closed on every path, and a failing close is ignored so it cannot replace
      // the value being returned.
      try {
        if (in != null) {
          in.close();
        }
      } catch (Exception e) {
      }

    }
  }

  /**
   * Null and empty input both return null without hashing; other text is encoded as UTF-8 first,
   * so non-ASCII characters are hashed by their UTF-8 bytes.
   */
  public static String md5OfString(String str) {
    try {
      if (str != null && !str.isEmpty()) {
        MessageDigest digester = MessageDigest.getInstance("MD5");
        byte[] inputData = str.getBytes("UTF-8");
        digester.update(inputData);
        return toHex(digester.digest());
      } else {
        return null;
      }
    } catch (Throwable e) {
      return null;
    }
  }

  /**
   * Each byte becomes two characters, high nibble first, so the output is twice the input length;
   * for example bytes {0x0A, 0xFF} become "0aff".
   */
  public static String toHex(byte[] data) {
    Objects.requireNonNull(data, "bytes is null");
    char[] digits = HEX_DIGITS;
    byte offset = 0;
    int length = data.length;
    if (offset + length > data.length) {
      throw new IndexOutOfBoundsException();
    } else {
      char[] result = new char[length * 2];
      int pos = 0;

      for(int i = 0; i < length; ++i) {
        byte current = data[i + offset];
        // Masking turns a negative byte such as -1 into 255; without it value >> 4 would be
        // negative and index outside the digit table.
        int value = current & 255;
        result[pos++] = digits[value >> 4];
        result[pos++] = digits[value & 15];
      }

      return new String(result, 0, length * 2);
    }
  }

  /** XORs every character with its index. */
  public static String xorIndexed(String text) {
    // The state machine reaches the XOR loop on its second pass: state 74 with branch 55 falls out
    // of the switch and leaves skip, which sets state 73 and branch 96, and that pair breaks out
    // of decode.
    outer:
    while (true) {
      int state = 74;
      int branch = 55;
      while (true) {
        skip: {
          decode: {
            switch (state) {
              case 72:
                continue outer;
              case 73:
                switch (branch) {
                  case 94:
                    break skip;
                  case 95:
                  case 96:
                    break decode;
                  default:
                    break;
                }
                break;
              case 74:
                break;
              default:
                state = 72;
                continue;
            }
            if (branch != 57) {
              break skip;
            }
          }
          // XOR is its own inverse, so applying this twice restores the text; for example "ab"
          // becomes "ac" because 'b' XOR 1 is 'c'. Null text throws NullPointerException.
          char[] chars = text.toCharArray();
          for (int i = 0; i < chars.length; i++) {
            chars[i] ^= i;
          }
          return new String(chars);
        }
        state = 73;
        branch = 96;
      }
    }
  }
}
