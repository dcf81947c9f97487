/*
 * Provides static helpers that move strings and integers into and out of byte arrays: a
 * zero-padded string copy, a string-to-bytes comparison that ignores trailing spaces, and 16- and
 * 32-bit conversions in either byte order.
 */
package dbmaker.sql.type4.internal;

import java.util.Arrays;

public class SQLUtil
{
	/**
	 * Zeroes all of dest first so bytes after the copy read as 0. The copy uses the platform
	 * default charset and throws if the encoded string is longer than dest.
	 */
	public static void strcpy (byte[] dest, String src)
	{
		// zero the destination before copying
		Arrays.fill(dest, (byte)0x00);

		int len;
		byte[] p = src.getBytes();
		len = p.length;

		System.arraycopy(p, 0, dest, 0, len);
	}

	/**
	 * Compares signed bytes in order, with nulls sorting first. When one side runs out, the rest
	 * of the other must be spaces to count as equal, so "ab" equals {'a','b',0x20}.
	 */
	public static int compareToIgnoreSpace(String obj1, byte[] obj2)
	{
		if(obj1==null && obj2==null)
		{
			return 0;
		}
		else if(obj1==null && obj2!=null)
		{
			return -1;
		}
		else if(obj1!=null && obj2==null)
		{
			return 1;
		}

		int i;
		byte[] p1 = obj1.getBytes();
		for(i=0;i<p1.length;i++)
		{
			if(i>=obj2.length)
			{/* obj1 is longer than obj2 */

				for(int k=i; k < p1.length; k++)
				{
					if(p1[k]!=(char)0x20)
					{/* the rest of obj1 is not space */

						return 1;
					}
				}
				return 0;
			}

			if( p1[i] != obj2[i] ) //note, signed
			{
				if ((p1[i]) > (obj2[i]))
				{/* p1 > p2 */

					return 1;
				}
				else if ((p1[i]) < (obj2[i]))
				{/* p1 < p2 */

					return -1;
				}
			}
		}

		for(int k=i; k < obj2.length; k++)
		{
			if(obj2[k]!=(char)0x20)
			{/* the rest of obj2 is not space */

				return -1;
			}
		}

		return 0;
	}

	/**
	 * Bytes 0x01, 0x02 give 0x0102 (258) big-endian and 0x0201 (513) little-endian.
	 */
	public static short TwoBytesToShort(boolean islittleendian, byte[] buf, int offset)
	{
		short unsignedbyte1 = (short) (buf[offset] & 0xff);
		short unsignedbyte2 = (short) (buf[offset+1] & 0xff);

		if(islittleendian == false)
			return (short) ((unsignedbyte1<<8) + unsignedbyte2);
		else
			return (short) ((unsignedbyte2<<8) + unsignedbyte1);
	}

	public static void IntegerToFourBytes(boolean islittleendian, int v, byte[] dst, int dst_offset)
	{
		if(islittleendian==false)
		{
			dst[dst_offset+0] = (byte) (v >>> 24);
			dst[dst_offset+1] = (byte) (v >>> 16);
			dst[dst_offset+2] = (byte) (v >>> 8);
			dst[dst_offset+3] = (byte) v;
		}
		else
		{
			dst[dst_offset+0] = (byte) (v);
			dst[dst_offset+1] = (byte) (v >>> 8);
			dst[dst_offset+2] = (byte) (v >>> 16);
			dst[dst_offset+3] = (byte) (v >>> 24);
		}
	}
}
