package checksum;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.zip.CRC32;

public class MyCRC32 {

	/**
	 * Vraca CRC32 sadrzaja fajla, ili -1 ako fajl ne moze da se procita.
	 */
	public static long doChecksum(String path) {
		CRC32 crc = new CRC32();
		byte[] buffer = new byte[8192];
		try (InputStream in = new FileInputStream(path)) {
			int read;
			while ((read = in.read(buffer)) != -1) crc.update(buffer, 0, read);
		} catch (Exception e) {
			return -1;
		}
		return crc.getValue();
	}
}
