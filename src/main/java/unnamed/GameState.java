/*
 * Keeps application-wide static settings and shared state, and supplies helpers used across
 * screens: substring replacement, UTF-8 percent-encoding, a timed widening of two horizontal
 * bounds, nearest-neighbour image scaling and a blocking HTTP GET that returns the body as text.
 * leftBound and rightBound are set once at class load from screenWidth and margin. Within this
 * class only scrollBounds changes them afterwards, and it has to be called repeatedly to move
 * them.
 */
package unnamed;

import Main.MyMidlet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Image;

public final class GameState {
	public static String doctorId;
	public static String username = "bstest";
	public static String password = "123456";
	public static PreferenceStore preferences;
	public static MyMidlet midlet;
	public static int returnScreen = 0;
	public static int lastLineY = 0;
	public static int screenWidth = 0;
	public static int screenHeight = 0;
	public static int margin = 30;
	public static String version = "1.0";
	public static String baseUrl = "http://games.example";
	public static Thread workerThread;
	/**
	 * Minimum gap in milliseconds between two steps of scrollBounds. Because lastFrameTime starts
	 * at 0, the first call steps at once.
	 */
	private static long frameDelayMs = 200;
	private static long lastFrameTime = 0;
	/**
	 * These initializers read screenWidth and margin, so those fields must stay declared above them.
	 */
	public static int leftBound = FontRenderer.centerOffset("<", screenWidth) - margin;
	public static int rightBound = FontRenderer.centerOffset(">", screenWidth) + margin;

	/**
	 * Replaces each non-overlapping occurrence of token, scanning left to right from just after
	 * the previous match; for example, replaceAll("a--b", "-", "+") gives "a++b". Text between
	 * matches is copied unchanged, and the tail after the last match is appended at the end.
	 */
	public static String replaceAll(String source, String token,
			String replacement) {
		final StringBuffer result = new StringBuffer();
		int tokenPos = source.indexOf(token);
		int copyFrom = 0;
		final int tokenLength = token.length();
		while (tokenPos != -1) {
			result.append(source.substring(copyFrom, tokenPos))
					.append(replacement);
			copyFrom = tokenPos + tokenLength;
			tokenPos = source.indexOf(token, copyFrom);
		}
		result.append(source.substring(copyFrom, source.length()));
		return result.toString();
	}

	/**
	 * Percent-encodes a query value from its UTF-8 bytes; letters, digits and "-_.~" stay as they
	 * are. For example, "a&b c" gives "a%26b%20c".
	 */
	public static String urlEncode(String value) {
		final StringBuffer result = new StringBuffer();
		final String hex = "0123456789ABCDEF";
		try {
			final byte[] bytes = value.getBytes("UTF-8");
			for (int i = 0; i < bytes.length; i++) {
				// Masking with 0xff turns the signed byte into 0 to 255. A byte such as -61
				// becomes 195 and encodes as %C3, instead of b >> 4 going negative and making
				// charAt throw.
				int b = bytes[i] & 0xff;
				if ((b >= 'a' && b <= 'z') || (b >= 'A' && b <= 'Z') || (b >= '0' && b <= '9') || "-_.~".indexOf(b) != -1) {
					result.append((char) b);
				} else {
					result.append('%').append(hex.charAt(b >> 4)).append(hex.charAt(b & 15));
				}
			}
		} catch (UnsupportedEncodingException e) {
			// If getBytes fails, the error is printed and the method returns the still-empty
			// buffer as an empty string.
			System.out.println(e.toString());
		}
		return result.toString();
	}

	public static void scrollBounds(int width) {
		long currentTime = System.currentTimeMillis();
		// Steps at most once per frameDelayMs; each step moves leftBound 2 pixels left and
		// rightBound 2 pixels right. Starting from the reset values, the fourth step puts
		// leftBound 8 below its reset value, past the 6-pixel limit. Both bounds then snap back to
		// 30 pixels either side of what FontRenderer.centerOffset returns for the arrow strings.
		if (lastFrameTime + frameDelayMs < currentTime) {
			leftBound = leftBound - 2;
			rightBound = rightBound + 2;
			if (leftBound < (FontRenderer.centerOffset("<", width) - 30 - 6)) {
				leftBound = FontRenderer.centerOffset("<", width) - 30;
				rightBound = FontRenderer.centerOffset(">", width) + 30;
			}
			lastFrameTime = currentTime;
		}
	}

	/**
	 * Nearest-neighbour resize: each output pixel copies the source pixel at (x*sourceWidth/width,
	 * y*sourceHeight/height), rounded down by integer division. Halving a 100-pixel-wide image
	 * maps output x 10 to source x 20, so every other column is kept. Alpha is kept because
	 * createRGBImage is asked to process it. A width or height of 0 or less makes createRGBImage
	 * throw IllegalArgumentException.
	 */
	public static Image scaleImage(Image src, int width, int height) {
		Image image = null;
		int sourceWidth = src.getWidth();
		int sourceHeight = src.getHeight();

		int[] rawInput = new int[sourceHeight * sourceWidth];
		int[] rawOutput = new int[width * height];
		src.getRGB(rawInput, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);
		for (int y = 0; y < height; y++) {
			int dy = y * sourceHeight / height;
			int yMulWidth = y * width;
			int dyMulInputWidth = dy * sourceWidth;

			for (int x = 0; x < width; x++) {
				int dx = x * sourceWidth / width;
				rawOutput[yMulWidth + x] = rawInput[dyMulInputWidth + dx];
			}
		}
		image = Image.createRGBImage(rawOutput, width, height, true);
		return image;
	}

	/**
	 * Performs a blocking GET and returns the response body decoded with the platform default
	 * encoding. It returns an empty string when the status is not 200 or an IOException occurs.
	 * The stream and the connection are both closed in finally, whatever the outcome.
	 */
	public static String fetchUrl(String url) {
		System.out.println(url);
		String result = "";
		HttpConnection cnt = null;
		InputStream is = null;

		try {
			cnt = (HttpConnection) Connector.open(url);
			cnt.setRequestMethod(HttpConnection.GET);
			cnt.setRequestProperty("Content-Type", "//text plain");
			cnt.setRequestProperty("Connection", "close");

			if (cnt.getResponseCode() == HttpConnection.HTTP_OK) {
				is = cnt.openInputStream();
				int len = (int) cnt.getLength();
				// With a known length, the body is read in 512-byte chunks, never asking for more
				// than remains and stopping early if the stream ends; a 1200-byte body takes reads
				// of 512, 512 and 176. With no length (-1), it is read byte by byte until end of
				// stream.
				if (len != -1) {
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					byte[] buffer = new byte[512];
					int remaining = len;
					int n;
					while (remaining > 0
							&& (n = is.read(buffer, 0, Math.min(buffer.length, remaining))) != -1) {
						baos.write(buffer, 0, n);
						remaining -= n;
					}
					String stringData = new String(baos.toByteArray());
					result = stringData;
					baos.close();
					System.out.println(stringData);
				} else {
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					int ch;
					while ((ch = is.read()) != -1) {
						baos.write(ch);
					}
					String stringData = new String(baos.toByteArray());
					result = stringData;
					baos.close();
					System.out.println(stringData);
				}
			}
		} catch (IOException e) {
			System.out.println("Caught IOException: " + e.toString());
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Exception e) { /* ignore */
				}
			}
			if (cnt != null) {
				try {
					cnt.close();
				} catch (Exception e) { /* ignore */
				}
			}
		}

		return result;
	}
}
