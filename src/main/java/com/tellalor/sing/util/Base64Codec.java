package com.tellalor.sing.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

import app.log.Logger;

/***********************************************************************
 * A simple BASE64 codec class.
 *
 *  Encoder works well with untrusted input.
 *  Decoder requires trusted input.
 */
public class Base64Codec {
  /** Singleton instance */
  public static final Base64Codec INSTANCE = new Base64Codec();

  /** Lookup from integer 0 to 63 to BASE64 character. */
  public final byte[] ENCODE_TABLE = {
      (byte)'A', (byte)'B', (byte)'C', (byte)'D',
      (byte)'E', (byte)'F', (byte)'G', (byte)'H',
      (byte)'I', (byte)'J', (byte)'K', (byte)'L',
      (byte)'M', (byte)'N', (byte)'O', (byte)'P',
      (byte)'Q', (byte)'R', (byte)'S', (byte)'T',
      (byte)'U', (byte)'V', (byte)'W', (byte)'X',
      (byte)'Y', (byte)'Z', (byte)'a', (byte)'b',
      (byte)'c', (byte)'d', (byte)'e', (byte)'f',
      (byte)'g', (byte)'h', (byte)'i', (byte)'j',
      (byte)'k', (byte)'l', (byte)'m', (byte)'n',
      (byte)'o', (byte)'p', (byte)'q', (byte)'r',
      (byte)'s', (byte)'t', (byte)'u', (byte)'v',
      (byte)'w', (byte)'x', (byte)'y', (byte)'z',
      (byte)'0', (byte)'1', (byte)'2', (byte)'3',
      (byte)'4', (byte)'5', (byte)'6', (byte)'7',
      (byte)'8', (byte)'9', (byte)'+', (byte)'/'
  };
  /** Fill character marking end of data. */
  public byte PAD_BYTE = (byte)'=';
  /** Lookup for BASE64 character decoding to a 6 bit integer value. */
  public final byte[] DECODE_TABLE = new byte[128];

  /** Creates a BASE64 codec. */
  public Base64Codec() {
    // DECODE_TABLE has 128 entries, one per ASCII code. Codes outside the alphabet, '=' included,
    // stay 0.
    initDecodeTable();
  }

  /** Fills the decode table from the encode table. */
  public void initDecodeTable() {
    for (int i = 0; i < ENCODE_TABLE.length; i++)
      DECODE_TABLE[ENCODE_TABLE[i]] = (byte)i;
  }

  /** Write Base64 encoded bytes into an output stream. */
  public int encodeTo(byte[] inArray, OutputStream out) throws IOException {
    // Output is 4 characters per started group of 3 bytes. For example, 5 bytes give one full
    // group plus one padded group, which is 8 characters.
    int i, num = inArray.length;
    int modulus = num % 3;
    // limit ends at the last whole triplet, and the 1 or 2 leftover bytes are padded below.
    int limit = num - modulus;
    int chunks = 0;

    // treat as tripplets
    for (i = 0; i < limit; i += 3) {
      chunks ++;
      // The &0xFF mask stops signed bytes from sign-extending into the upper bits.
      int encoding = ((inArray[i]&0xFF) << 16) |
        ((inArray[i+1]&0xFF) << 8) | (inArray[i+2]&0xFF);

      // Conversion breaks the 24bit chunker into 4 6bit chunks
      out.write(ENCODE_TABLE[(encoding >>> 18) & 0x3f]);
      out.write(ENCODE_TABLE[(encoding >>> 12) & 0x3f]);
      out.write(ENCODE_TABLE[(encoding >>> 6) & 0x3f]);
      out.write(ENCODE_TABLE[encoding & 0x3f]);
    }

    // and finish up the odd one or two
    if (modulus == 2) { // has remainder
      chunks ++;
      int encoding = ((inArray[i]&0xFF) << 16) |
        ((inArray[i+1]&0xFF) << 8);

      out.write(ENCODE_TABLE[(encoding >>> 18) & 0x3f]);
      out.write(ENCODE_TABLE[(encoding >>> 12) & 0x3f]);
      out.write(ENCODE_TABLE[(encoding >>> 6) & 0x3f]);
      out.write(PAD_BYTE);
    } else if (modulus == 1) {
      // One leftover byte gives two characters and "==". For example, "M" encodes to "TQ==".
      chunks ++;
      int encoding = (inArray[i]&0xFF) << 16;
      out.write(ENCODE_TABLE[(encoding >>> 18) & 0x3f]);
      out.write(ENCODE_TABLE[(encoding >>> 12) & 0x3f]);
      out.write(PAD_BYTE);
      out.write(PAD_BYTE);
    }
    return 4 * chunks;
  }

  /**
   * Takes a full raw byte array and returns the base64 string.
   */
  public static String encodeToString(final byte[] data) {
    // Null or empty input gives an empty string, never null.
    if (data == null || data.length == 0) {
      return "";
    }
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    try {
      INSTANCE.encodeTo(data, bos);
    } catch (IOException e) {
      Logger.errorException(Base64Codec.class, e);
    }
    try {
      // The output contains only ASCII, so US-ASCII maps it one to one.
      return new String(bos.toByteArray(), "US-ASCII");
    } catch (UnsupportedEncodingException utf8) {
      // can't happen
      throw new AssertionError(utf8);
    }
  }
  /** Whether the character is whitespace to be skipped */
  public final boolean isWhitespace(char c) {
    return (c == '\n' || c == '\r' || c == '\t' || c == ' ');
  }

  /** Return the next non-whitespace character from in buffer */
  public final int skipWhitespace(byte inBuff[], int s, int end) {
    // Returns end when only whitespace remains.
    while (s < end) {
      if (!isWhitespace((char)inBuff[s]))
        break;
      ++s;
    }
    return s;
  }

  /** Decode the last quad, which may carry padding */
  public final int decodeLastBlock(OutputStream out, char char3, char char4, char char5, char char6)
    throws IOException
  {
    int result;
    // Padding is looked for only in the third and fourth positions. "==" yields one byte, and a
    // single '=' yields two.
    if (char5 == PAD_BYTE) { // missing 2 characters in the quad
      int encoding = (DECODE_TABLE[char3] << 18) |
        (DECODE_TABLE[char4] << 12);
      // OutputStream.write keeps only the low 8 bits, so shifting without masking is enough.
      out.write(encoding >> 16);
      result = 1;
    } else if (char6 == PAD_BYTE) { // missing 1 character in the quad
      int encoding = (DECODE_TABLE[char3] << 18) |
        (DECODE_TABLE[char4] << 12) | (DECODE_TABLE[char5] << 6);
      out.write(encoding >> 16);
      out.write(encoding >> 8);
      result = 2;
    } else { // full quad
      int encoding = (DECODE_TABLE[char3] << 18) |
        (DECODE_TABLE[char4] << 12) | (DECODE_TABLE[char5] << 6) |
        DECODE_TABLE[char6];

      out.write(encoding >> 16);
      out.write(encoding >> 8);
      out.write(encoding);
      result = 3;
    }
    return result;
  }

  /** Main block decoder */
  public int decodeTo( byte[] in, int ofs, int len, OutputStream out) throws IOException
  {
    // Trailing whitespace is trimmed first, so the final quad, which may carry padding, is exactly
    // the last four characters.
    int inLen = ofs+len;
    int actualExtra = 0;
    // strip trailing whitespace
    while (inLen > ofs && isWhitespace((char)in[inLen-1])) {
      inLen--;
    }
    // keep the last four chars for special case handling of the last block
    int limit = inLen - 4;
    int s = skipWhitespace(in, ofs, limit);
    int chunks = 0;
    while (s < limit) {
      chunks ++;
      int t1 = DECODE_TABLE[in[s]];
      int t2 = DECODE_TABLE[in[s = skipWhitespace(in,s+1,limit)]];
      int t3 = DECODE_TABLE[in[s = skipWhitespace(in,s+1,limit)]];
      int t4 = DECODE_TABLE[in[s = skipWhitespace(in,s+1,limit)]];
      s = skipWhitespace(in, s+1, limit); // update for next time
      int t = (t1 << 18) | (t2 << 12) | (t3 << 6) | t4;
      out.write(t >> 16);
      out.write(t >> 8);
      out.write(t);
    }
    // Input shorter than four characters produces no last block.
    if (limit >= ofs) {
      actualExtra = decodeLastBlock(out, (char)in[limit],
        (char)in[limit+1], (char)in[limit+2], (char)in[limit+3]);
    }
    // Returns the number of bytes written: three per full quad plus one to three from the last
    // quad.
    return 3 * chunks + actualExtra;
  }

  public static byte[] decode(byte[] value)
  {
    // Capacity is only a starting size. Padding or whitespace make the result shorter, for example
    // "TWE=" gives capacity 3 but 2 bytes.
    int capacity = (value.length / 4) * 3;
    ByteArrayOutputStream bos = new ByteArrayOutputStream(capacity);
    try {
      INSTANCE.decodeTo(value, 0, value.length, bos);
    } catch (IOException shouldNeverHappen) {
      throw new RuntimeException("exception decoding base64 string: " + shouldNeverHappen);
    }
    return bos.toByteArray();
  }
}
