package com.company.TennisSlam;

import android.hardware.SensorListener;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.media.PlayerListener;

public class Tilt extends GameCanvas implements PlayerListener, Runnable, SensorListener
{
	public static int[] crc_table;

	public static String[] resource_identifiers;

	public static byte[][] resource_packs;
	public static byte[] block_pack_mappings, res_block_mappings;
	public static byte[] times_resource_pack_reference;
	public static byte[] languages;
	
	public int[] cache_source_ids = new int[512];
	public int[] cache_dimensions = new int[512];
	public Image[][] cache_images = new Image[256][];
	public byte[][] cache_cell_info = new byte[256][];
	public boolean[] cache_cell_saved_separately = new boolean[256];

	public static Class rtclass;
	
	public static int readIntFromByteArray(byte[] array, int index)
	{
		return ((array[index] & 0xFF) << 24) | ((array[index + 1] & 0xFF) << 16) | ((array[index + 2] & 0xFF) << 8) | (array[index + 3] & 0xFF);
	}

	public static int writeIntToByteArray(byte[] array, int index, int value)
	{
		array[index++] = (byte) (value >> 24);
		array[index++] = (byte) (value >> 16);
		array[index++] = (byte) (value >> 8);
		array[index++] = (byte) value;
		return index;
	}

	public DataInputStream getFileFromJarAsDataInputStream(String fileid)
	{
		if(rtclass == null)
		{
			rtclass = getClass();
		}
		DataInputStream result = new DataInputStream(xyzApplication.getResourceAsStreamWrapper("/" + fileid));
		return result;
	}

	/**
	 * With length -1, the stream is read byte by byte to its end. With any other value, exactly
	 * length bytes are read. Any exception gives null, or a partly filled array if readFully
	 * fails.
	 */
	public byte[] loadFileFromJar(String fileid, int length)   //  length == -1 : Unknown Length
	{
		byte[] result = null;
		DataInputStream dis = getFileFromJarAsDataInputStream(fileid);
		try
		{
			if(dis != null)
			{
				if(length == -1)
				{
					ByteArrayOutputStream bos = new ByteArrayOutputStream();
					for(;;)
					{
						int b = dis.read();
						if(b != -1)
						{
							bos.write(b);
						}
						else
						{
							break;
						}
					}
					result = bos.toByteArray();
					bos.close();
				}
				else
				{
					result = new byte[length];
					dis.readFully(result);
				}
				dis.close();
			}
		} catch(Exception e) {}
		return result;
	}

	public void loadResourceBlock(int block_id)
	{
		// Each mapping entry is 9 bytes: pack id, then a 4-byte big-endian offset and a 4-byte
		// length. A pack id of -1 means the block is not in any pack.
		int pack_id = block_pack_mappings[block_id * 9];
		if(pack_id != -1)
		{
			if(resource_packs[pack_id] != null)
			{
				// already loaded, count the reference
				times_resource_pack_reference[pack_id]++;
				return;
			}
			else
			{
				// not loaded, load
				String pack_resource = "pk" + pack_id;
				int pack_size = -1;
				// The pack length is the furthest end (offset + length) among all blocks in the
				// pack. loadFileFromJar then reads exactly that many bytes.
				for(int i = 0; i < block_pack_mappings.length; i += 9)
				{
					if(block_pack_mappings[i] == pack_id)
					{
						int end_point = readIntFromByteArray(block_pack_mappings, i + 1) + readIntFromByteArray(block_pack_mappings, i + 5);
						if(end_point > pack_size)
						{
							pack_size = end_point;
						}
					}
				}
				resource_packs[pack_id] = loadFileFromJar(pack_resource, pack_size);
				// The first loader sets the count to 1. unloadResourceBlock lowers it, and a pack
				// is freed only by unloadUnusedResourcePacks once the count reaches 0.
				times_resource_pack_reference[pack_id] = 1;
			}
		}
		System.gc();
	}

	public void unloadResourceBlock(int block_id)
	{
		int pack_id = block_pack_mappings[block_id * 9];
		if(pack_id != -1)
		{
			times_resource_pack_reference[pack_id]--;
		}
	}

	public void unloadUnusedResourcePacks()
	{
		int p;
		for(p = 0; p < times_resource_pack_reference.length; p++)
		{
			// Packs that were never loaded also have a count of 0, so the null check keeps this
			// idempotent.
			if(times_resource_pack_reference[p] == 0 && resource_packs[p] != null)
			{
				resource_packs[p] = null;
			}
		}
		System.gc();
	}

	public int getBlockOfResource(int res_id)
	{
		return res_block_mappings[res_id * 9];
	}

	public int getResID(String res_name)
	{
		for(int i = 0; i < resource_identifiers.length; i++)
		{
			if(res_name.equals(resource_identifiers[i]))
			{
				return i;
			}
		}
		return -1;
	}

	public String getResString(int res_id)
	{
		return (res_id >= 0 && res_id < resource_identifiers.length) ? res_id + "(\"" + resource_identifiers[res_id] + "\")" : String.valueOf(res_id);
	}

	public byte[] getResourceByteArray(int res_id)
	{
		byte[] result = null;
		int block_id = getBlockOfResource(res_id);
		// The resource entry is also 9 bytes: block id, offset within the block, and length. The
		// length is read even for unpacked resources, where the file "ur"+id is read at that size.
		int res_length = readIntFromByteArray(res_block_mappings, res_id * 9 + 5);
		if(block_id != -1)
		{
			int res_index = readIntFromByteArray(res_block_mappings, res_id * 9 + 1);
			int pack_id = block_pack_mappings[block_id * 9];
			// If the pack is not loaded, this returns null, so loadResourceBlock must be called
			// first.
			if(resource_packs[pack_id] != null)
			{
				result = new byte[res_length];
				// The source position is the block's offset within its pack plus the resource's
				// offset within the block.
				System.arraycopy(resource_packs[pack_id], readIntFromByteArray(block_pack_mappings, block_id * 9 + 1) + res_index, result, 0, res_length);
			}
		}
		else
		{
			result = loadFileFromJar("ur" + res_id, res_length);
		}
		return result;
	}

	public short[] getResourceShortArray(int res_id)
	{
		short[] result = null;
		byte[] array = getResourceByteArray(res_id);
		if(array != null)
		{
			// A trailing odd byte is ignored. getResourceIntArray likewise drops up to 3 trailing
			// bytes.
			result = new short[array.length >> 1];
			for(int i = 0; i < result.length; i++)
			{
				result[i] = readShortFromByteArray(array, i << 1);
			}
		}
		return result;
	}

	public int[] getResourceIntArray(int res_id)
	{
		int[] result = null;
		byte[] array = getResourceByteArray(res_id);
		if(array != null)
		{
			result = new int[array.length >> 2];
			for(int i = 0; i < result.length; i++)
			{
				result[i] = readIntFromByteArray(array, i << 2);
			}
		}
		return result;
	}

	public static int numLanguagesIncluded()
	{
		return languages.length >> 1;
	}

	public static String getLanguageIDString(int lang_id)
	{
		// Language ids are two bytes each, decoded with the platform default charset.
		return new String(languages, lang_id << 1, 2);
	}

	public int writeBMPIntIntoByteArray(byte[] arrayB, int index, int value)
	{
		arrayB[index++] = (byte) value;
		arrayB[index++] = (byte) (value >> 8);
		arrayB[index++] = (byte) (value >> 16);
		arrayB[index++] = (byte) (value >> 24);
		return index;
	}

	public Image bmpCreateImage(int image_width, int image_height, int bit_depth, byte[] argb_palette, byte[] image)
	{
		return null;
	}

	public Image pngCreateImage(int image_width, int image_height, int bit_depth, byte[] argb_palette, byte[] image, boolean already_idat_format)
	{
		// idat: image -> zlib (no-comp block)
		// png: IHDR PLTE tRNS IDAT IEND
		
		// size of the scanline data including one filter byte per row
		int image_byte_width = ((image_width * bit_depth + 7) >> 3);
		int image_size;
		if(already_idat_format)
		{
			image_size = image.length;
		}
		else
		{
			image_size = (image_byte_width + 1) * image_height;
		}
		// Stored blocks hold whole scanlines (width bytes plus one filter byte), at most 0xFA00
		// bytes, so no row is split. Example: 100-pixel 8-bit rows are 101 bytes, so 633 rows,
		// 63933 bytes, per block.
		int block_size = (0xFA00 / (image_byte_width + 1)) * (image_byte_width + 1);
		// each stored block holds whole scanlines, at most 0xFA00 bytes
		int num_colours = argb_palette.length >> 2;
		int pos = 0;
		// Sizes are signature 8, IHDR 13+12, PLTE and tRNS 12 each plus data, IDAT 12 plus the
		// 2-byte zlib header, 5 bytes per stored block, scanlines and 4-byte Adler, and IEND 12.
		// The extra 4+4 is slack beyond what is written.
		byte[] buffer = new byte[8 + 13 + 12 + (num_colours * 3) + 12 + num_colours + 12 + (2 + 4 + 4 + ((image_size + block_size - 1) / block_size) * 5 + image_size + 4) + 12 + 4];

		// PNG data write begin
		pos = writeIntToByteArray(buffer, pos, 0x89504E47);   /* PNG Signature */
		pos = writeIntToByteArray(buffer, pos, 0x0D0A1A0A);

		// IHDR
		pos = writeIntToByteArray(buffer, pos, 13);          /* IHDR Length           */
		pos = writeIntToByteArray(buffer, pos, 0x49484452);  /* 'IHDR'                */
		pos = writeIntToByteArray(buffer, pos, image_width); /* Image Width           */
		pos = writeIntToByteArray(buffer, pos, image_height);/* Image Height          */
		buffer[pos++] = (byte) bit_depth;                    /* Bit Depth             */
		pos = writeIntToByteArray(buffer, pos, 0x03000000);  /* Colour: Index Palette */
		// The CRC covers the chunk type and the 13 data bytes, 17 in all, ending at pos.
		// 0x03000000 writes colour type 3 (indexed) and zero compression, filter and interlace.
		pos = writeIntToByteArray(buffer, pos, pngCalcCrc(buffer, pos, 17));

		// PLTE: one RGB entry per colour
		pos = writeIntToByteArray(buffer, pos, num_colours * 3);
		pos = writeIntToByteArray(buffer, pos, 0x504C5445);
		for(int j = 0; j < num_colours; j++)
		{
			buffer[pos++] = argb_palette[(j << 2) + 1];
			buffer[pos++] = argb_palette[(j << 2) + 2];
			buffer[pos++] = argb_palette[(j << 2) + 3];
		}
		pos = writeIntToByteArray(buffer, pos, pngCalcCrc(buffer, pos, (num_colours * 3) + 4));
		
		// tRNS: one alpha byte per colour
		pos = writeIntToByteArray(buffer, pos, num_colours);
		pos = writeIntToByteArray(buffer, pos, 0x74524E53);
		for(int j = 0; j < num_colours; j++)
		{
			buffer[pos++] = argb_palette[(j << 2) + 0];
		}
		pos = writeIntToByteArray(buffer, pos, pngCalcCrc(buffer, pos, num_colours + 4));

		// IDAT
		if(already_idat_format)
		{
			pos = writeIntToByteArray(buffer, pos, image.length);
			pos = writeIntToByteArray(buffer, pos, 0x49444154);
			System.arraycopy(image, 0, buffer, pos, image.length);
			pos += image.length;
			pos = writeIntToByteArray(buffer, pos, pngCalcCrc(buffer, pos, image.length + 4));
		}
		else
		{
			// The IDAT length is the zlib header (2), Adler (4), scanlines and a 5-byte header per
			// block. It must match the bytes the loop writes below.
			pos = writeIntToByteArray(buffer, pos, (image_size + 6) + ((image_size + block_size - 1) / block_size) * 5);
			pos = writeIntToByteArray(buffer, pos, 0x49444154);
			buffer[pos++] = 0x78;
			buffer[pos++] = (byte) 0xDA;
			int j = 0;
			int buf_index = 0;
			// image_data
			for(buf_index = 0; buf_index < image_size; buf_index += block_size)
			{
				int sub_length = image_size - buf_index;
				if(sub_length > block_size) { sub_length = block_size; }
				// The final-block flag is set only on the block that reaches image_size.
				// Stored-block type bits are zero, and LEN/NLEN are little-endian, unlike the PNG
				// chunk fields.
				buffer[pos++] = (byte) ((buf_index + sub_length == image_size) ? 1 : 0);
				buffer[pos++] = (byte) sub_length;
				buffer[pos++] = (byte) (sub_length >> 8);
				buffer[pos++] = (byte) ~sub_length;
				buffer[pos++] = (byte) (~sub_length >> 8);
				// The rows run from this block's first scanline to its last. Each gets filter byte
				// 0 and is copied from the unpadded source, which holds image_byte_width bytes per
				// row without filter bytes.
				for(j = (buf_index / (image_byte_width + 1)); j < (buf_index + sub_length) / (image_byte_width + 1); j++)
				{
					buffer[pos++] = 0;
					System.arraycopy(image, j * image_byte_width, buffer, pos, image_byte_width);
					pos += image_byte_width;
				}
			}
			// calculate adler
			pos = writeIntToByteArray(buffer, pos, pngCalcAdler(buffer, pos, image_size + ((image_size - 1) / block_size) * 5, block_size));
			// calculate crc
			pos = writeIntToByteArray(buffer, pos, pngCalcCrc(buffer, pos, image_size + 15 + ((image_size - 1) / block_size) * 5));
		}

		// IEND length
		pos = writeIntToByteArray(buffer, pos, 0);
		// 'IEND'
		pos = writeIntToByteArray(buffer, pos, 0x49454E44);
		// IEND crc
		pos = writeIntToByteArray(buffer, pos, 0xAE426082);
		// PNG data write end
		Image result = Image.createImage(buffer, 0, buffer.length);
		boolean has_transparency = false;
		// One alpha byte other than 0xFF keeps the image immutable. A mutable copy would lose the
		// transparency.
		for(pos = 0; pos < argb_palette.length; pos += 4)
		{
			if(argb_palette[pos] != (byte) 0xFF)
			{
				has_transparency = true;
			}
		}
		if(!has_transparency)
		{
			// opaque images are copied into a mutable image
			result = pngMakeMutable(result);
		}
		return result;
	}

	/**
	 * This takes Adler-32 over the length bytes ending at end, skipping 5 bytes after every
	 * block_size data bytes. The first byte must be scanline data, not a block header.
	 */
	public static int pngCalcAdler(byte[] buffer, int end, int length, int block_size)
	{
		// s1 = 1 + (sum[1..n] Byte(i))
		// s2 = n + (sum[1..n] ((n - i + 1) * Byte(i)))
		final int MOD_ADLER = 65521;
		int s1 = 1;
		int s2 = 0;
		int block_left = block_size;
		for(int i = end - length; i < end; i++)
		{
			s1 = (((buffer[i] & 0xFF) + s1) % MOD_ADLER);
			s2 = (s2 + s1) % MOD_ADLER;
			block_left--;
			if(block_left == 0)
			{
				// skip the 5-byte header of the next stored block
				i += 5;
				block_left = block_size;
			}
		}
		// s2 sits in the high 16 bits. Both sums stay below 65521, so there is no overflow.
		return ((s2 << 16) + s1);
	}

	/**
	 * This is the standard PNG/zlib CRC-32 over the length bytes ending at end. The table is built
	 * lazily on the first call.
	 */
	public static int pngCalcCrc(byte[] buffer, int end, int length)
	{
		int c = 0xFFFFFFFF;
		if(crc_table == null)
		{
			pngCalcCrcTable();
		}
		for(int i = end - length; i < end; i++)
		{
			// buffer[i] is sign-extended, but only the low 8 bits reach the index, so the result
			// is right.
			c = (crc_table[(c ^ buffer[i]) & 0xFF] ^ (c >>> 8));
		}
		return 0xFFFFFFFF ^ c;
	}

	public static void pngCalcCrcTable()
	{
		crc_table = new int[256];
		for(int n = 0; n < 256; n++)
		{
			int c = n;
			for(int k = 0; k < 8; k++)
			{
				if(((int) c & 1) == 1)
				{
					c = (int) (0xEDB88320 ^ (c >>> 1));
				}
				else
				{
					c = (int) (c >>> 1);
				}
			}
			crc_table[n] = (int) c;
		}
	}
	
	public static Image pngMakeMutable(Image img)
	{
		Image result = Image.createImage(img.getWidth(), img.getHeight());
		result.getGraphics().drawImage(img, 0, 0, Graphics.TOP | Graphics.LEFT);
		return result;
	}

	public byte[] decodeImage(byte[] src_data, int index, int width, int height, int num_palette_entries)
	{
		// The bit depth is the smallest of 1, 2, 4 or 8 that fits the palette. Example: 5 to 16
		// entries give 4 bpp.
		int bpp = 8;
		if(num_palette_entries <= 2)
		{
			bpp = 1;
		}
		else if(num_palette_entries <= 4)
		{
			bpp = 2;
		}
		else if(num_palette_entries <= 16)
		{
			bpp = 4;
		}
		int num_pixels = width * height;
		int src_data_index = index;
		int format = src_data[src_data_index++];
		byte[] result = new byte[num_pixels];
		if(format == 0)
		{
			// rle run-length encoding
			int i = 0;
			while(i < num_pixels)
			{
				byte col;
				int len;
				if(bpp == 8)
				{
					col = src_data[src_data_index++];
					len = (src_data[src_data_index++] & 0xFF) + 1;
				}
				else
				{
					// Below 8 bpp, one byte holds the colour in the top bpp bits and the run
					// length minus 1 in the rest. Example: at 2 bpp, a run is 1 to 64 pixels. A
					// run past num_pixels overflows result.
					col = (byte) ((src_data[src_data_index] & 0xFF) >> (8 - bpp));
					len = (src_data[src_data_index++] & ((1 << (8 - bpp)) - 1)) + 1;
				}
				for(int j = 0; j < len; j++)
				{
					result[i++] = col;
				}
			}
		}
		else
		{
			// packed pixels, bpp bits each, lowest bits first
			int and = (1 << bpp) - 1;
			for(int i = 0; i < num_pixels; i++)
			{
				// 1-bit palette 0..1
				// 2-bit palette 0..3
				// 4-bit palette 0...15
				result[i] = (byte) ((src_data[src_data_index + ((i * bpp) >> 3)] >> ((i * bpp) & 7)) & and);
			}
		}
		return result;
	}

	public Image getImage(int img_id, int palette_id, int draw_transform)
	{
		// Only the one requested transform is loaded. The slot is freed at once, so the returned
		// Image stays valid while the cache slot gets reused.
		int cache_id = loadImageID(img_id, palette_id, (1 << draw_transform), false);
		Image result = cache_images[cache_id][draw_transform];
		unloadImageID(cache_id);
		return result;
	}

	public Image getImage(int img_id)
	{
		return getImage(img_id, -1, 0);
	}

	public int loadImageID(int img_id, int palette_id, int load_transforms, boolean split_cells)
	{
		int i;
		int result = -1;
		if(palette_id == -1)
		{
			// default palette is the resource right after the image
			palette_id = img_id + 1;
		}
		// check if the image is already in cache - does not refresh cache.
		for(i = 0; i < cache_images.length; i++)
		{
			if((cache_images[i] != null) && (cache_source_ids[i << 1] == img_id) && (cache_source_ids[(i << 1) + 1] == palette_id))
			{
				// already loaded! (return this cache location)
				return i;
			}
		}
		// result is always -1 here. If no slot is free, it stays -1 and the later array writes
		// fail.
		if(result == -1)
		{
			for(i = 0; i < cache_images.length; i++)
			{
				if(cache_images[i] == null)
				{
					// free slot!
					result = i;
					cache_source_ids[i << 1] = img_id;
					cache_source_ids[(i << 1) + 1] = palette_id;
					cache_cell_saved_separately[i] = split_cells;
					i = cache_images.length;
				}
			}
		}
		byte[] img_resource = getResourceByteArray(img_id);
		if(img_resource != null)
		{
			int image_index;
			int format;
			// A raw PNG signature means the rest is used as an encoded image. Otherwise the first
			// byte is a format: bit 0x80 means cell info follows, and the low 2 bits select
			// encoded (0), IDAT (1) or packed/RLE.
			if(img_resource[0] == (byte) 137 && img_resource[1] == (byte) 'P' && img_resource[2] == (byte) 'N' && img_resource[3] == (byte) 'G')
			{
				format = 0;
				image_index = 0;
			}
			else
			{
				format = (int) img_resource[0];
				image_index = 1;
			}
			if(format != 0)
			{
				cache_dimensions[result << 1] = readShortFromByteArray(img_resource, image_index);
				cache_dimensions[(result << 1) + 1] = readShortFromByteArray(img_resource, image_index + 2);
				image_index += 4;
			}
			if((format & 0x80) != 0)
			{
				int width_cells = readShortFromByteArray(img_resource, image_index);
				int height_cells = readShortFromByteArray(img_resource, image_index + 2);
				// Cell info is the 4-byte grid size followed by 8 bytes per cell.
				cache_cell_info[result] = new byte[(width_cells * height_cells * 8) + 4];
				System.arraycopy(img_resource, image_index, cache_cell_info[result], 0, cache_cell_info[result].length);
				image_index += cache_cell_info[result].length;
			}
			format &= 0x03;
			if(format == 0)
			{
				// the remaining data is an encoded image file, create it directly
				cache_images[result] = new Image[1];
				try
				{
					cache_images[result][0] = Image.createImage(img_resource, image_index, img_resource.length - image_index);
					cache_dimensions[result << 1] = cache_images[result][0].getWidth();
					cache_dimensions[(result << 1) + 1] = cache_images[result][0].getHeight();
				}
				catch(Exception e) {}
			}
			else
			{
				byte[] palette = getResourceByteArray(palette_id);
				if(format == 1)
				{
					cache_images[result] = new Image[1];
					// copy remaining data from img_resource into extra byte[]
					byte[] idat_chunk = new byte[img_resource.length - image_index];
					System.arraycopy(img_resource, image_index, idat_chunk, 0, idat_chunk.length);
					cache_images[result][0] = pngCreateImage(cache_dimensions[result << 1], cache_dimensions[(result << 1) + 1], 8, palette, idat_chunk, true);
				}
				else
				{
					byte[] decoded_image = decodeImage(img_resource, image_index, cache_dimensions[result << 1], cache_dimensions[(result << 1) + 1], palette.length >> 2);
					loadImage(result, decoded_image, palette, cache_dimensions[result << 1], cache_dimensions[(result << 1) + 1], load_transforms, split_cells);
				}
			}
		}
		return result;
	}

	public void drawImageID(Graphics g, int cache_id, int cell, int draw_transform, int x, int y, int anchor)
	{
		int cell_width, cell_height;
		cell_width = getImageDimension(cache_id, cell, draw_transform, 4);
		cell_height = getImageDimension(cache_id, cell, draw_transform, 5);
		// HCENTER and RIGHT are exclusive here, as in lcdui anchors. Cell size depends on the
		// transform.
		if((anchor & Graphics.HCENTER) != 0) { x -= cell_width >> 1; } else if((anchor & Graphics.RIGHT) != 0) { x -= cell_width; }
		if((anchor & Graphics.VCENTER) != 0) { y -= cell_height >> 1; } else if((anchor & Graphics.BOTTOM) != 0) { y -= cell_height; }
		if(cache_cell_info[cache_id] != null)
		{
			// The cell offset is taken modulo the cell size, so only the position within its grid
			// cell shifts the draw.
			x += (getImageDimension(cache_id, cell, draw_transform, 8) % cell_width);
			y += (getImageDimension(cache_id, cell, draw_transform, 9) % cell_height);
		}
		drawImageCell(g, cache_id, cell, draw_transform, x, y);
	}

	public void drawImageIDNoTransform(Graphics g, int cache_id, int cell, int x, int y, int anchor)
	{
		int width_cells = 1, height_cells = 1;
		if(cache_cell_info[cache_id] != null)
		{
			width_cells = readShortFromByteArray(cache_cell_info[cache_id], 0);
			height_cells = readShortFromByteArray(cache_cell_info[cache_id], 2);
		}
		int cell_width = cache_dimensions[cache_id << 1] / width_cells;
		int cell_height = cache_dimensions[(cache_id << 1) + 1] / height_cells;
		if((anchor & Graphics.HCENTER) != 0) { x -= cell_width >> 1; } else if((anchor & Graphics.RIGHT) != 0) { x -= cell_width; }
		if((anchor & Graphics.VCENTER) != 0) { y -= cell_height >> 1; } else if((anchor & Graphics.BOTTOM) != 0) { y -= cell_height; }
		if(cache_cell_info[cache_id] != null)
		{
			x += readShortFromByteArray(cache_cell_info[cache_id], 4 + (cell * 8)) % cell_width;
			y += readShortFromByteArray(cache_cell_info[cache_id], 6 + (cell * 8)) % cell_height;
		}
		drawImageCell(g, cache_id, cell, 0, x, y);
	}

	public void unloadImageID(int cache_id)
	{
		cache_images[cache_id] = null;
		cache_cell_info[cache_id] = null;
	}

	public int getImageDimension(int cache_id, int cell, int draw_transform, int dimension)
	{
		switch(dimension)
		{
			// Full image size, width and height swapped by odd transforms
			case 0:
			case 1:
				// (dimension + draw_transform) & 1 swaps width and height for odd transforms.
				return cache_dimensions[(cache_id << 1) + ((dimension + draw_transform) & 1)];
			// Number of cells across / down
			case 2:
			case 3:
				return (cache_cell_info[cache_id] != null) ? readShortFromByteArray(cache_cell_info[cache_id], (dimension & 1) << 1) : 1;
		}
		int width_cells = 1, height_cells = 1;
		if(cache_cell_info[cache_id] != null)
		{
			width_cells = readShortFromByteArray(cache_cell_info[cache_id], 0);
			height_cells = readShortFromByteArray(cache_cell_info[cache_id], 2);
		}
		switch(dimension)
		{
			// Cell grid size, depending on draw_transform
			case 4:
			case 5:
				return (((dimension + draw_transform) & 1) == 0) ? (int) (cache_dimensions[cache_id << 1] / width_cells) : (int) (cache_dimensions[(cache_id << 1) + 1] / height_cells);
			// Size of a single cell's stored data, or the full image without cells
			case 6:
			case 7:
				// Mixing & with + means dimension + draw_transform & 1 parses as dimension +
				// (draw_transform & 1).
				return (cache_cell_info[cache_id] != null) ? readShortFromByteArray(cache_cell_info[cache_id], 8 + (cell * 8) + ((dimension + draw_transform & 1) << 1)) : cache_dimensions[(cache_id << 1) + ((dimension + draw_transform) & 1)];
			// Cell Offsets (to upper-left of image)
			case 8:
			case 9:
				if(cache_cell_info[cache_id] != null)
				{
					// ref chooses the edge the offset is measured from: 0 top, 1 left, 2 bottom, 3
					// right. It rotates with draw_transform, and the x axis is flipped a further
					// half turn for transforms above 3.
					int ref = (1 + draw_transform - (dimension & 1)) & 3;
					if(dimension == 8 & draw_transform > 3)
					{
						ref = (ref + 2) & 3;
					}
					// Bottom and right offsets subtract the cell's stored position and size from
					// the full image height or width.
					return (ref == 0) ? (int) readShortFromByteArray(cache_cell_info[cache_id], 6 + (cell * 8)) : (ref == 1) ? (int) readShortFromByteArray(cache_cell_info[cache_id], 4 + (cell * 8)) : (ref == 2) ? cache_dimensions[(cache_id << 1) + 1] - readShortFromByteArray(cache_cell_info[cache_id], 6 + (cell * 8)) - readShortFromByteArray(cache_cell_info[cache_id], 10 + (cell * 8)): cache_dimensions[cache_id << 1] - readShortFromByteArray(cache_cell_info[cache_id], 4 + (cell * 8)) - readShortFromByteArray(cache_cell_info[cache_id], 8 + (cell * 8));
				}
				else
				{
					return 0;
				}
		}
		return -1;
	}

}
