/*
 * Builds random strings of a requested length. generateString either draws every character from a
 * caller-supplied pool or, with no pool, assembles the result from pieces: digits '2' to '9'
 * inside a randomly placed span, templates formatted with one secondary character, and single
 * characters or pairs taken from the two internal character sets. All randomness comes from one
 * java.util.Random created per call.
 */
package fr.pcsoft.wdjava.core.textutil;

import java.util.Random;

/**
 * Générateur de chaînes aléatoires.
 */
public class RandomStringGenerator {
	/** Jeux de caractères internes utilisés lorsqu'aucun format n'est fourni. */
	private static final String						charsets[]	= { decodeString(prepareKey(""))
																  , decodeString(prepareKey(""))
	};
	/** Modèles complétés via {@link StringHelper#format(String, String[])}. */
	private static final String						templates[]	= { decodeString(prepareKey(""))
																  , decodeString(prepareKey(""))
																  , decodeString(prepareKey(""))
																  , decodeString(prepareKey(""))
																  , decodeString(prepareKey(""))
																  , decodeString(prepareKey(""))
																  , decodeString(prepareKey(""))
																  , decodeString(prepareKey(""))
																  , decodeString(prepareKey(""))
																  , decodeString(prepareKey(""))
																  , decodeString(prepareKey(""))
																  , decodeString(prepareKey(""))
	};

	/** Tire un caractère aléatoire dans {@code charsets[1]}. */
	private final static char pickPrimaryChar(Random rnd) {
		// Only the first 39 characters of charsets[1] can ever be picked, so that string must hold
		// at least 39 characters.
		return charsets[1].charAt(Math.abs(rnd.nextInt()) % 39);
	}

	/**
	 * Compose une chaîne aléatoire de longueur {@code p_length}. Si
	 * {@code p_format} est vide, la chaîne est construite à partir des jeux
	 * de caractères et modèles internes ; sinon, le format sert de pool de
	 * caractères autorisés.
	 */
	public static final String generateString(int p_length, String p_format) {
		String ret;
		if (p_length <= 0)
			ret = "";
		else {
			Random rnd = new Random();

			if (!StringHelper.isEmpty(p_format)) {
				int len = p_format.length();
				// A one-character pool can only produce that character, so a char array of NULs is
				// filled by replace; for example length 3 with pool "x" gives "xxx".
				if (len == 1)
					ret = new String(new char[p_length]).replace('\0', p_format.charAt(0));
				else {
					StringBuilder sb = new StringBuilder(p_length);
					for (int i = 0; i < p_length; i++)
						sb.append(p_format.charAt(Math.abs(rnd.nextInt()) % len));
					ret = sb.toString();
				}
			}
			else {
				// For a single character, a coin flip chooses which internal set supplies it.
				if (p_length == 1)
					if (Math.abs(rnd.nextInt()) % 2 == 0)
						ret = String.valueOf(pickPrimaryChar(rnd));
					else
						ret = String.valueOf(pickSecondaryChar(rnd));
				else {
					StringBuilder sb = new StringBuilder(p_length);
					int digitSpan, digitStart;
					String str;

					digitStart = Math.abs(rnd.nextInt()) % p_length;
					// p_length is at least 2 here, so p_length / 2 is never zero; the span ranges
					// from 0 to 4, and is always 0 when p_length is 2 or 3.
					digitSpan = Math.abs(rnd.nextInt()) % (p_length / 2) % 5;

					int pos = 0;

					while (pos < p_length) {
						// A digit is produced only when a piece starts strictly after digitStart
						// and before digitStart + digitSpan; for example p_length 10, digitStart 2
						// and digitSpan 4 allow digits at positions 3 to 5, while a span of 0 or 1
						// allows none.
						if (pos > digitStart && pos < digitStart + digitSpan)
							// chiffre entre '2' et '9'
							str = String.valueOf((char)(Math.abs(rnd.nextInt()) % 8 + 50));
						else {
							// A template is tried on a coin flip only when exactly 3 or at least 5
							// positions remain; with 1 left a single primary char is appended,
							// otherwise a two-char primary and secondary pair.
							if (((p_length - pos) == 3 || (p_length - pos) >= 5) && Math.abs(rnd.nextInt()) % 2 == 0) {
								str = StringHelper.format(templates[Math.abs(rnd.nextInt()) % templates.length], new String[] { String.valueOf(pickSecondaryChar(rnd)) });
							}
							else if (p_length - pos == 1)
								str = String.valueOf(pickPrimaryChar(rnd));
							else
								str = String.valueOf(pickPrimaryChar(rnd)) + String.valueOf(pickSecondaryChar(rnd));
						}
						sb.append(str);
						// pos advances by the length of each piece, and the loop ends once it
						// reaches or passes p_length.
						pos += str.length();
					}
					ret = sb.toString();
				}
			}
		}
		return ret;
	}

	/** Tire un caractère aléatoire dans {@code charsets[0]}. */
	private final static char pickSecondaryChar(Random rnd) {
		// Only the first 11 characters of charsets[0] can ever be picked.
		return charsets[0].charAt(Math.abs(rnd.nextInt()) % 11);
	}
	private static String decodeString(char[] data) {
		int length = data.length;
		for (int i = 0; length > i; i++) {
			char ch = data[i];
			int key;
			switch (i % 5) {
				case 0:
					key = 41;
					break;
				case 1:
					key = 88;
					break;
				case 2:
					key = 22;
					break;
				case 3:
					key = 125;
					break;
				default:
					key = 43;
					break;
			}
			data[i] = (char)(ch ^ key);
		}
		return new String(data).intern();
	}

	private static char[] prepareKey(String s) {
		char[] data = s.toCharArray();
		if (data.length == 1) {
			data[0] ^= 0x2b;
		}
		return data;
	}
}
