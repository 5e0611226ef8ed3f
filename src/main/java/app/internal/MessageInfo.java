/*
 * Holds a message's default instance, its info string and its object table, and decodes a flags
 * word from the start of info. Flag value 1 makes getSyntax return 1 instead of 2, and flag value
 * 2 reports message-set wire format.
 */
package app.internal;

import com.google.android.gms.internal.measurement.zzlj;

public final class MessageInfo implements MessageInfoSource {
  public final zzlj defaultInstance;
  public final String info;
  public final Object[] objects;
  public final int flags;

  public MessageInfo(zzlj defaultInstance, String info, Object[] objectsToConvert) {
    this.defaultInstance = defaultInstance;
    this.info = info;
    this.objects = objectsToConvert;

    // Read the flags, 13 bits per char until a char below 0xD800 ends them.
    char first = info.charAt(0);
    if (first < '\ud800') {
      // Fast path for flags that fit in a single char.
      flags = first;
    } else {
      // info must not be empty, and a run of chars at or above 0xD800 must end before the string
      // does. Example: the chars 0xE001 then 0x0005 give 0x0001 | (5 << 13), which is 40961.
      int result = first & 0x1fff;
      int shift = 13;
      for (int i = 1; ; i++) {
        int c = info.charAt(i);
        if (c < '\ud800') {
          result |= c << shift;
          break;
        }
        result |= (c & 0x1fff) << shift;
        shift += 13;
      }

      flags = result;
    }
  }

  @Override
  public final zzlj getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public final boolean isMessageSetWireFormat() {
    return (flags & 2) == 2;
  }

  @Override
  public final int getSyntax() {
    return (flags & 1) == 1
        ? 1
        : 2;
  }
}
