package backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The image hosts: files the app uploaded (avatars, post pictures) are served back as stored; any
 * other picture path gets a plain placeholder, one solid colour chosen by the path.
 */
public final class Images {

	private static final Map<String, byte[]> UPLOADS = new HashMap<String, byte[]>();

	/** Keeps an uploaded file under its path (without a leading slash), e.g. files/avatar/3.png. */
	public static synchronized void put(String path, byte[] data) {
		UPLOADS.put(path, data);
	}

	static synchronized void clear() {
		UPLOADS.clear();
	}

	static synchronized Object serve(Backend.Req req) throws IOException {
		String path = req.path.substring(1);
		byte[] data = UPLOADS.get(path);
		if (data != null) {
			return new Backend.Raw(path.endsWith(".png") ? "image/png" : "image/jpeg", data);
		}
		String lower = path.toLowerCase();
		if (!(lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".gif"))) {
			return null;
		}
		BufferedImage image = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
		int colour = 0x404040 | (path.hashCode() & 0x7f7f7f);
		for (int y = 0; y < image.getHeight(); y++) {
			for (int x = 0; x < image.getWidth(); x++) {
				image.setRGB(x, y, colour);
			}
		}
		return new Backend.Raw("image/png", png(image));
	}

	static byte[] png(BufferedImage image) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}
}
