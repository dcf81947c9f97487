/*
 * Enciphers 8-byte blocks in two ways. The first is a table-driven routine: encryptBlock and
 * encryptTripleBlock turn the bytes into two 32-bit words held in longs with bytesToWords,
 * scramble them in processBlock using subkey arrays and eight lookup tables, then write them back
 * with wordsToBytes. The triple form also reads the shared static subkeyA and subkeyB arrays. The
 * second is a pair of wrappers, encrypt and decrypt, around the platform's JCE "DES" cipher that
 * build a key from an int array, never touch the tables and keep no state between calls.
 */
package dbmaker.sql.type4.internal;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DES
{
	/**
	 * Each of the eight tables, spBox0 to spBox7, is indexed by a six-bit value taken from one
	 * byte of a key-mixed word, so indexes run from 0 to 63. processBlock ORs one entry from each
	 * table into the value it XORs into a half.
	 */
	private static long spBox3[] = {
			16843776L, 0L, 65536L, 16843780L, 16842756L, 66564L, 4L, 65536L, 1024L, 16843776L,
			16843780L, 1024L, 16778244L, 16842756L, 16777216L, 4L, 1028L, 16778240L, 16778240L, 66560L, 66560L,
			16842752L, 16842752L, 16778244L, 65540L, 16777220L, 16777220L, 65540L, 0L, 1028L, 66564L, 16777216L, 65536L,
			16843780L, 4L, 16842752L, 16843776L, 16777216L, 16777216L, 1024L, 16842756L, 65536L, 66560L, 16777220L,
			1024L, 4L, 16778244L, 66564L, 16843780L, 65540L, 16842752L, 16778244L, 16777220L, 1028L, 66564L, 16843776L,
			1028L, 16778240L, 16778240L, 0L, 65540L, 66560L, 0L, 16842756L
	};
	private static long spBox7[] = {
			2148565024L, 2147516416L, 32768L, 1081376L, 1048576L, 32L, 2148532256L, 2147516448L,
			2147483680L, 2148565024L, 2148564992L, 2147483648L, 2147516416L, 1048576L, 32L, 2148532256L, 1081344L,
			1048608L, 2147516448L, 0L, 2147483648L, 32768L, 1081376L, 2148532224L, 1048608L, 2147483680L, 0L, 1081344L,
			32800L, 2148564992L, 2148532224L, 32800L, 0L, 1081376L, 2148532256L, 1048576L, 2147516448L, 2148532224L,
			2148564992L, 32768L, 2148532224L, 2147516416L, 32L, 2148565024L, 1081376L, 32L, 32768L, 2147483648L, 32800L,
			2148564992L, 1048576L, 2147483680L, 1048608L, 2147516448L, 2147483680L, 1048608L, 1081344L, 0L, 2147516416L,
			32800L, 2147483648L, 2148532256L, 2148565024L, 1081344L
	};
	private static long spBox2[] = {
			520L, 134349312L, 0L, 134348808L, 134218240L, 0L, 131592L, 134218240L, 131080L,
			134217736L, 134217736L, 131072L, 134349320L, 131080L, 134348800L, 520L, 134217728L, 8L, 134349312L, 512L,
			131584L, 134348800L, 134348808L, 131592L, 134218248L, 131584L, 131072L, 134218248L, 8L, 134349320L, 512L,
			134217728L, 134349312L, 134217728L, 131080L, 520L, 131072L, 134349312L, 134218240L, 0L, 512L, 131080L,
			134349320L, 134218240L, 134217736L, 512L, 0L, 134348808L, 134218248L, 131072L, 134217728L, 134349320L, 8L,
			131592L, 131584L, 134217736L, 134348800L, 134218248L, 520L, 134348800L, 131592L, 8L, 134348808L, 131584L
	};
	private static long spBox6[] = {
			8396801L, 8321L, 8321L, 128L, 8396928L, 8388737L, 8388609L, 8193L, 0L, 8396800L,
			8396800L, 8396929L, 129L, 0L, 8388736L, 8388609L, 1L, 8192L, 8388608L, 8396801L, 128L, 8388608L, 8193L,
			8320L, 8388737L, 1L, 8320L, 8388736L, 8192L, 8396928L, 8396929L, 129L, 8388736L, 8388609L, 8396800L,
			8396929L, 129L, 0L, 0L, 8396800L, 8320L, 8388736L, 8388737L, 1L, 8396801L, 8321L, 8321L, 128L, 8396929L,
			129L, 1L, 8192L, 8388609L, 8193L, 8396928L, 8388737L, 8193L, 8320L, 8388608L, 8396801L, 128L, 8388608L,
			8192L, 8396928L
	};
	private static long spBox1[] = {
			256L, 34078976L, 34078720L, 1107296512L, 524288L, 256L, 1073741824L, 34078720L,
			1074266368L, 524288L, 33554688L, 1074266368L, 1107296512L, 1107820544L, 524544L, 1073741824L, 33554432L,
			1074266112L, 1074266112L, 0L, 1073742080L, 1107820800L, 1107820800L, 33554688L, 1107820544L, 1073742080L,
			0L, 1107296256L, 34078976L, 33554432L, 1107296256L, 524544L, 524288L, 1107296512L, 256L, 33554432L,
			1073741824L, 34078720L, 1107296512L, 1074266368L, 33554688L, 1073741824L, 1107820544L, 34078976L,
			1074266368L, 256L, 33554432L, 1107820544L, 1107820800L, 524544L, 1107296256L, 1107820800L, 34078720L, 0L,
			1074266112L, 1107296256L, 524544L, 33554688L, 1073742080L, 524288L, 0L, 1074266112L, 34078976L, 1073742080L
	};
	private static long spBox5[] = {
			536870928L, 541065216L, 16384L, 541081616L, 541065216L, 16L, 541081616L, 4194304L,
			536887296L, 4210704L, 4194304L, 536870928L, 4194320L, 536887296L, 536870912L, 16400L, 0L, 4194320L,
			536887312L, 16384L, 4210688L, 536887312L, 16L, 541065232L, 541065232L, 0L, 4210704L, 541081600L, 16400L,
			4210688L, 541081600L, 536870912L, 536887296L, 16L, 541065232L, 4210688L, 541081616L, 4194304L, 16400L,
			536870928L, 4194304L, 536887296L, 536870912L, 16400L, 536870928L, 541081616L, 4210688L, 541065216L,
			4210704L, 541081600L, 0L, 541065232L, 16L, 16384L, 541065216L, 4210704L, 16384L, 4194320L, 536887312L, 0L,
			541081600L, 536870912L, 4194320L, 536887312L
	};
	private static long spBox0[] = {
			2097152L, 69206018L, 67110914L, 0L, 2048L, 67110914L, 2099202L, 69208064L, 69208066L,
			2097152L, 0L, 67108866L, 2L, 67108864L, 69206018L, 2050L, 67110912L, 2099202L, 2097154L, 67110912L,
			67108866L, 69206016L, 69208064L, 2097154L, 69206016L, 2048L, 2050L, 69208066L, 2099200L, 2L, 67108864L,
			2099200L, 67108864L, 2099200L, 2097152L, 67110914L, 67110914L, 69206018L, 69206018L, 2L, 2097154L,
			67108864L, 67110912L, 2097152L, 69208064L, 2050L, 2099202L, 69208064L, 2050L, 67108866L, 69208066L,
			69206016L, 2099200L, 0L, 2L, 69208066L, 0L, 2099202L, 69206016L, 2048L, 67108866L, 67110912L, 2048L,
			2097154L
	};
	private static long spBox4[] = {
			268439616L, 4096L, 262144L, 268701760L, 268435456L, 268439616L, 64L, 268435456L, 262208L,
			268697600L, 268701760L, 266240L, 268701696L, 266304L, 4096L, 64L, 268697600L, 268435520L, 268439552L, 4160L,
			266240L, 262208L, 268697664L, 268701696L, 4160L, 0L, 0L, 268697664L, 268435520L, 268439552L, 266304L,
			262144L, 266304L, 262144L, 268701696L, 4096L, 64L, 268697664L, 4096L, 266304L, 268439552L, 64L, 268435520L,
			268697600L, 268697664L, 268435456L, 262144L, 268439616L, 0L, 268701760L, 262208L, 268435520L, 268697600L,
			268439552L, 268439616L, 0L, 268701760L, 266240L, 266240L, 4160L, 4160L, 262208L, 268435456L, 268701696L
	};
	/**
	 * Key schedules for the second and third passes of encryptTripleBlock. Being static, they are
	 * shared by every caller and thread, and processBlock reads 32 entries of each.
	 */
	private static long subkeyA[] = new long[32];
	private static long subkeyB[] = new long[32];

	// The first byte of each word is widened through an int, so its sign is carried into the upper bits
	private static void bytesToWords(byte input[], long words[])
	{
		// Input needs at least 8 bytes: bytes 0-3 form words[0] big-endian and bytes 4-7 form
		// words[1].
		words[0] = (int)(((long)input[0] & 255L) << 24);
		words[0] |= ((long)input[1] & 255L) << 16;
		words[0] |= (long)((long)input[2] & 255L) << 8;
		words[0] |= (long)input[3] & 255L;
		words[1] = (int)(((long)input[4] & 255L) << 24);
		words[1] |= ((long)input[5] & 255L) << 16;
		words[1] |= (long)((long)input[6] & 255L) << 8;
		words[1] |= (long)input[7] & 255L;
	}

	/**
	 * Writes the low 32 bits of each word back big-endian, the reverse of bytesToWords. Higher
	 * bits are dropped by the 255 masks, so a sign-extended word 0xFFFFFFFF80000001 yields bytes
	 * 0x80, 0x00, 0x00, 0x01.
	 */
	private static void wordsToBytes(long words[], byte output[])
	{
		output[0] = (byte)(int)(words[0] >> 24 & 255L);
		output[1] = (byte)(int)(words[0] >> 16 & 255L);
		output[2] = (byte)(int)(words[0] >> 8 & 255L);
		output[3] = (byte)(int)(words[0] & 255L);
		output[4] = (byte)(int)(words[1] >> 24 & 255L);
		output[5] = (byte)(int)(words[1] >> 16 & 255L);
		output[6] = (byte)(int)(words[1] >> 8 & 255L);
		output[7] = (byte)(int)(words[1] & 255L);
	}

	// Permutes the two-word block, runs the rounds with the given subkeys and permutes it back
	private static void processBlock(long block[], long keys[])
	{
		long left = block[0];
		long right = block[1];
		// Each swap step puts in work the masked bits where the shifted half and the other half
		// differ. XORing work into both halves exchanges those bit groups, so each step undoes
		// itself when repeated.
		long work = (left >> 4 ^ right) & 0xf0f0f0fL;
		right ^= work;
		left ^= work << 4;
		work = (left >> 16 ^ right) & 65535L;
		right ^= work;
		left ^= work << 16;
		work = (right >> 2 ^ left) & 0x33333333L;
		left ^= work;
		right ^= work << 2;
		work = (right >> 8 ^ left) & 0xff00ffL;
		left ^= work;
		right ^= work << 8;
		right = (right << 1 | (right >> 31) & 1L) & 0xffffffffL;
		work = (left ^ right) & 0xaaaaaaaaL;
		left ^= work;
		right ^= work;
		left = (left << 1 | (left >> 31) & 1L) & 0xffffffffL;
		int i = 0;
		// Eight passes of two half-rounds make sixteen. Each pass reads four subkey words, so keys
		// must hold at least 32 entries, and i ends at 32.
		for(int j = 0; j < 8; j++)
		{
			// & binds tighter than ^, so the half is rotated right by four bits and masked before
			// the subkey is XORed in, e.g. 0x0000001F becomes 0xF0000001. The low six bits of each
			// of its four bytes then index spBox0 to spBox3.
			work = (right << 28 | right >> 4) & 0xffffffffL ^ keys[i++];
			long sp = spBox0[(int)(work & 63L)];
			sp |= spBox1[(int)(work >> 8 & 63L)];
			sp |= spBox2[(int)(work >> 16 & 63L)];
			sp |= spBox3[(int)(work >> 24 & 63L)];
			// The unrotated half XORed with the next subkey feeds spBox4 to spBox7. The combined
			// lookup result changes the other half, which then drives the second half-round.
			work = right ^ keys[i++];
			sp |= spBox4[(int)(work & 63L)];
			sp |= spBox5[(int)(work >> 8 & 63L)];
			sp |= spBox6[(int)(work >> 16 & 63L)];
			sp |= spBox7[(int)(work >> 24 & 63L)];
			left ^= sp;
			work = (left << 28 | left >> 4) & 0xffffffffL ^ keys[i++];
			sp = spBox0[(int)(work & 63L)];
			sp |= spBox1[(int)(work >> 8 & 63L)];
			sp |= spBox2[(int)(work >> 16 & 63L)];
			sp |= spBox3[(int)(work >> 24 & 63L)];
			work = left ^ keys[i++];
			sp |= spBox4[(int)(work & 63L)];
			sp |= spBox5[(int)(work >> 8 & 63L)];
			sp |= spBox6[(int)(work >> 16 & 63L)];
			sp |= spBox7[(int)(work >> 24 & 63L)];
			right ^= sp;
		}

		// Mirrors the opening rotations and swaps in reverse order, with the roles of the two
		// halves exchanged.
		right = (right << 31 | right >> 1) & 0xffffffffL;
		work = (left ^ right) & 0xaaaaaaaaL;
		left ^= work;
		right ^= work;
		left = (left << 31 | left >> 1) & 0xffffffffL;
		work = (left >> 8 ^ right) & 0xff00ffL;
		right ^= work;
		left ^= work << 8;
		work = (left >> 2 ^ right) & 0x33333333L;
		right ^= work;
		left ^= work << 2;
		work = (right >> 16 ^ left) & 65535L;
		left ^= work;
		right ^= work << 16;
		work = (right >> 4 ^ left) & 0xf0f0f0fL;
		left ^= work;
		right ^= work << 4;
		// The halves are stored crosswise and cast to int, so each word is sign-extended into its
		// long slot. wordsToBytes keeps only the low 32 bits.
		block[0] = (int)right;
		block[1] = (int)left;
	}

	/**
	 * Runs one table pass over 8 bytes. All input is read into block before any output is written,
	 * so input and output may be the same array.
	 */
	static void encryptBlock(byte input[], byte output[], long keys[])
	{
		long block[] = new long[2];
		bytesToWords(input, block);
		processBlock(block, keys);
		wordsToBytes(block, output);
	}

	/**
	 * Runs three table passes in a row, first with the caller's keys, then with the static subkeyA
	 * and subkeyB, with no byte conversion between passes.
	 */
	static void encryptTripleBlock(byte input[], byte output[], long keys[])
	{
		long block[] = new long[2];
		bytesToWords(input, block);
		processBlock(block, keys);
		processBlock(block, subkeyA);
		processBlock(block, subkeyB);
		wordsToBytes(block, output);
	}


	/**
	 * Packs key big-endian into bytes, e.g. {0x01020304, 0x05060708} gives 01 02 03 04 05 06 07
	 * 08. It builds a JCE DES key from the first eight of those bytes and enciphers with the
	 * provider's default mode and padding. DESKeySpec rejects fewer than eight bytes, so key needs
	 * at least two ints. Any Throwable is printed and null is returned, so callers must check for
	 * null.
	 */
	public static byte[] encrypt(byte[] decryptedData, int[] key)
	{
		try
		{
			SecureRandom sr = new SecureRandom();
			ByteBuffer buffer = ByteBuffer.allocate(key.length << 2);
			IntBuffer i = buffer.asIntBuffer();
			i.put(key);
			byte[] raw = buffer.array();

			DESKeySpec dks = new DESKeySpec(raw);
			SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");
			SecretKey key2 = skf.generateSecret(dks);

			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.ENCRYPT_MODE, key2, sr);

			byte[] encryptedData = cipher.doFinal(decryptedData);
			return encryptedData;
		}
		catch (Throwable e)
		{
			e.printStackTrace();
		}
		return null;
	}



	/**
	 * Derives the key exactly as encrypt does, so both must get the same int array for a round
	 * trip. Unlike encrypt, any failure, such as an invalid key or input the cipher cannot finish,
	 * propagates to the caller.
	 */
	public static byte[] decrypt(byte[] decryptedData, int[] key) throws Exception
	{
		SecureRandom sr = new SecureRandom();
		ByteBuffer buffer = ByteBuffer.allocate(key.length << 2);
		IntBuffer j = buffer.asIntBuffer();
		j.put(key);
		byte[] raw = buffer.array();

		DESKeySpec dks = new DESKeySpec(raw);

		SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");
		SecretKey key2 = skf.generateSecret(dks);


		Cipher cipher = Cipher.getInstance("DES");
		cipher.init(Cipher.DECRYPT_MODE, key2, sr);

		byte[] encryptedData = cipher.doFinal(decryptedData);
		return encryptedData;
	}
}
