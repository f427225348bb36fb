/*
 * Holds a record store in memory between open and close. openRecordStore loads the whole file,
 * when there is one, into a TreeMap keyed by id. addRecord and deleteRecord change only that map,
 * and closeRecordStore rewrites the whole file. The file holds the next id, the record count, then
 * each record's id, length and bytes, as big-endian ints from the Data streams. Opening a store
 * twice gives two separate copies, and whichever is closed last decides the file.
 */
package javax.microedition.rms;

import android.content.Context;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import javax.microedition.midlet.MIDlet;

/**
 * A named set of records, kept as one file in the app's private storage so that it outlives the
 * activity. Record ids start at 1 and are never reused. Changes are written when the store is
 * closed.
 */
public class RecordStore
{
	private final File file;
	private final TreeMap<Integer, byte[]> records = new TreeMap<Integer, byte[]>();
	/**
	 * Saved in the file so that ids stay unused across reopens: after adding 1 and 2 and deleting
	 * 2, the next add still gets 3.
	 */
	private int nextRecordId = 1;

	private RecordStore(File file)
	{
		this.file = file;
	}

	public static RecordStore openRecordStore(String recordStoreName, boolean createIfNecessary) throws RecordStoreException
	{
		RecordStore store = new RecordStore(new File(MIDlet.androidActivity.getDir("rms", Context.MODE_PRIVATE), recordStoreName));
		if (store.file.exists())
		{
			try (DataInputStream in = new DataInputStream(new FileInputStream(store.file)))
			{
				// Reads in the order closeRecordStore writes; a short file raises EOFException,
				// which is reported as RecordStoreException.
				store.nextRecordId = in.readInt();
				for (int i = in.readInt(); i > 0; i--)
				{
					int recordId = in.readInt();
					byte[] data = new byte[in.readInt()];
					in.readFully(data);
					store.records.put(recordId, data);
				}
			}
			catch (IOException e)
			{
				throw new RecordStoreException("Record store " + recordStoreName + " could not be read: " + e);
			}
		}
		else if (!createIfNecessary)
		{
			throw new RecordStoreNotFoundException(recordStoreName);
		}
		return store;
	}

	public int getNumRecords()
	{
		return records.size();
	}

	public int addRecord(byte[] data, int offset, int numBytes)
	{
		// Stores a copy of the bytes from offset up to offset + numBytes, then returns the id it
		// used and advances the counter.
		records.put(nextRecordId, Arrays.copyOfRange(data, offset, offset + numBytes));
		return nextRecordId++;
	}

	public void deleteRecord(int recordId) throws RecordStoreException
	{
		if (records.remove(recordId) == null)
		{
			throw new RecordStoreException("No record " + recordId);
		}
	}

	/**
	 * Enumerates every record in id order; the game asks for no filter or comparator.
	 */
	public RecordEnumeration enumerateRecords(RecordFilter filter, RecordComparator comparator, boolean keepUpdated)
	{
		// The ids are copied now, so the enumeration does not see records added later.
		final List<Integer> ids = new ArrayList<Integer>(records.keySet());
		return new RecordEnumeration()
		{
			private int index = 0;

			public boolean hasNextElement()
			{
				return index < ids.size();
			}

			public int nextRecordId()
			{
				return ids.get(index++);
			}

			public byte[] nextRecord()
			{
				// Advances as nextRecordId does and returns a clone, so the caller cannot change
				// the stored bytes.
				return records.get(nextRecordId()).clone();
			}

			public void destroy()
			{
				ids.clear();
			}
		};
	}

	public void closeRecordStore() throws RecordStoreException
	{
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file)))
		{
			out.writeInt(nextRecordId);
			out.writeInt(records.size());
			for (Integer recordId : records.keySet())
			{
				out.writeInt(recordId);
				out.writeInt(records.get(recordId).length);
				out.write(records.get(recordId));
			}
		}
		catch (IOException e)
		{
			throw new RecordStoreException("Record store " + file.getName() + " could not be written: " + e);
		}
	}
}
