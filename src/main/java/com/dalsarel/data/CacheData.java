/*
 * Stores cached values on disk under one directory, one file per key, with the file name taken
 * from FileNames.fromKey through newFile. Numbers, booleans, JSON and strings are written as text
 * by put(String, String) and read back by getString, whose text the typed getters parse, falling
 * back to a default value or null. Byte arrays are written raw and read by getBinary. Serializable
 * objects are turned into bytes by Java serialization, stored through put(String, byte[]) and
 * rebuilt by getObject. I/O errors are printed and swallowed, so reads return null or the default
 * rather than throwing.
 */
package com.dalsarel.data;

import android.text.TextUtils;

import util.FileNames;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Key-value disk cache: each key is stored as its own file inside the cache directory.
 */
public class CacheData {
	
	/**
	 * Directory that holds one file per key; every read and write resolves its file against it in
	 * newFile.
	 */
	private File mCacheFile;
	
	/**
	* new CacheData
	* @param cacheFile the cache path to set CacheDir or ExternalCacheDir
	*/
	public CacheData(File cacheFile) {
		this.mCacheFile = cacheFile;
		// Creates the directory and any missing parents up front, because the writers open files
		// in it and do not create folders themselves.
		if (!cacheFile.exists()) {
			cacheFile.mkdirs();
        }
	}
	
	/**
	 * 以key读取byte[]
	 * @param key key
	 * @return byte[]
	 */
	public byte[] getBinary(String key) {
		if (TextUtils.isEmpty(key)) return null;
		byte[] buffer = null;
		RandomAccessFile flie = null;
		try {
			File temp = newFile(key);
			// An empty key or a missing file returns null without opening anything.
			if (!temp.exists()) return null;
			flie = new RandomAccessFile(temp, "r");
			// A zero-length file leaves buffer null, so it reads the same as a missing key;
			// put(String, byte[]) never writes an empty array anyway.
			if (flie.length() != 0) {
				buffer = new byte[(int) flie.length()];
				flie.read(buffer);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (flie != null) {
				try {
					flie.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return buffer;
	}
	
	/**
	 * 以key读取Boolean类
	 * @param key key
	 * @param defValue 缺省值
	 * @return value
	 */
	public boolean getBoolean(String key, boolean defValue) {
		Boolean result = defValue;
		String temp = getString(key);
		if (!TextUtils.isEmpty(temp)) {
			try {
				// parseBoolean does not throw: any text other than "true" in any letter case gives
				// false, not defValue. For example, "yes" reads as false.
				result = Boolean.parseBoolean(temp);
			} catch (Exception e) {
			}
		}
		return result;
	}
	
	/**
	 * 以key读取Double类
	 * @param key key
	 * @param defValue 缺省值
	 * @return value
	 */
	public Double getDouble(String key, double defValue) {
		// Returns a boxed Double; text that does not parse keeps defValue.
		double result = defValue;
		String temp = getString(key);
		if (!TextUtils.isEmpty(temp)) {
			try {
				result = Double.parseDouble(temp);
			} catch (Exception e) {
			}
		}
		return result;
	}
	
	/**
	 * 以key读取float类
	 * @param key key
	 * @param defValue 缺省值
	 * @return value
	 */
	public float getFloat(String key, float defValue) {
		float result = defValue;
		String temp = getString(key);
		if (!TextUtils.isEmpty(temp)) {
			try {
				result = Float.parseFloat(temp);
			} catch (Exception e) {
			}
		}
		return result;
	}
	
	/**
	 * 以key读取int类
	 * @param key key
	 * @param defValue 缺省值
	 * @return value
	 */
	public int getInt(String key, int defValue) {
		int result = defValue;
		String temp = getString(key);
		if (!TextUtils.isEmpty(temp)) {
			try {
				// Text stored by another overload may not parse here. For example, "3.5" from
				// put(key, 3.5f) throws NumberFormatException, which is caught, so defValue is
				// returned.
				result = Integer.parseInt(temp);
			} catch (Exception e) {
			}
		}
		return result;
	}
	
	/**
	 * 以key读取 JSONArray类
	 * @param key key
	 * @return value
	 */
	public JSONArray getJSONArray(String key) {
		String temp = getString(key);
		// A missing key, or text that is not a JSON array, ends in the catch and yields null.
		try {
			return new JSONArray(temp);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 以key读取 JSONObject类
	 * @param key key
	 * @return value
	 */
	public JSONObject getJSONObject(String key) {
		String temp = getString(key);
		try {
			return new JSONObject(temp);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * 以key读取long类
	 * @param key key
	 * @param defValue 缺省值
	 * @return value
	 */
	public long getLong(String key, long defValue) {
		long result = defValue;
		String temp = getString(key);
		if (!TextUtils.isEmpty(temp)) {
			try {
				result = Long.parseLong(temp);
			} catch (Exception e) {
			}
		}
		return result;
	}
	
	/**
	 * 以key读取Object类
	 * @param key key
	 * @return value
	 */
	public Object getObject(String key) {
		if (TextUtils.isEmpty(key)) return null;
		Object object = null;
		byte[] buffer = getBinary(key);
		if (buffer != null) {
			ByteArrayInputStream bais = null;
			ObjectInputStream ois = null;
			try {
				bais = new ByteArrayInputStream(buffer);
				// Bytes not written by put(String, Serializable) fail at this step or at
				// readObject, and object stays null.
				ois = new ObjectInputStream(bais);
				object = ois.readObject();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (bais != null) {
					try {
						bais.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (ois != null) {
					try {
						ois.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return object;
	}
	
	/**
	 * 以key读取String类
	 * @param key key
	 * @return value
	 */
	public String getString(String key) {
		if (TextUtils.isEmpty(key)) return null;
		BufferedReader br = null;
		// Starts as "" so that an IOException while reading returns an empty string, while a
		// missing file returns null; the numeric getters treat both as "use the default".
		String result = "";
		File file = newFile(key);
		if (!file.exists()) return null;
		try {
			br = new BufferedReader(new FileReader(file));
			StringBuilder sb = new StringBuilder();
			char[] buf = new char[1024];
			int n;
			// Reads in chunks of up to 1024 chars until read returns -1, so values of any length
			// come back whole.
			while ((n = br.read(buf)) != -1) {
				sb.append(buf, 0, n);
			}
			result = sb.toString();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}
	
	public void put(String key, int value) {
		// The primitive overloads store decimal text. For example, 42 becomes "42", which getInt
		// parses back.
		put(key, value + "");
	}
	
	public void put(String key, float value) {
		put(key, value + "");
	}
	
	public void put(String key, double value) {
		put(key, value + "");
	}
	
	public void put(String key, boolean value) {
		put(key, value + "");
	}
	
	public void put(String key, long value) {
		put(key, value + "");
	}
	
	/**
	 * 以key存入String类
	 * @param key key
	 * @param value value
	 */
	public void put(String key, String value) {
		if (TextUtils.isEmpty(key)) return;
		// A null or empty value is written as an empty file, which getString then returns as "".
		if (TextUtils.isEmpty(value)) value = "";
		BufferedWriter bw = null;
		File file = newFile(key);
		try {
			// FileWriter truncates any existing file, so each put replaces the earlier value for
			// that key.
			bw = new BufferedWriter(new FileWriter(file), 1024);
			bw.write(value);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (bw != null) {
				try {
					bw.flush();
					bw.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * 以key存入byte[]
	 * @param key key
	 * @param values value
	 */
	public void put(String key, byte[] values) {
		// An empty or null array returns without writing, leaving any earlier file for the key as
		// it was.
		if ((values == null) || (values.length == 0)) return;
		if (TextUtils.isEmpty(key)) return;
		FileOutputStream fos = null;
		File file = newFile(key);
		try {
			fos = new FileOutputStream(file);
			fos.write(values);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.flush();
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * 以key存入JSONArray类
	 * @param key key
	 * @param value value
	 */
	public void put(String key, JSONArray value) {
		// A null JSON value is ignored and keeps the earlier value, unlike put(String, String),
		// which writes an empty file for null.
		if (value == null) return;
		put(key, value.toString());
	}
	
	/**
	 * 以key存入JSONObject类
	 * @param key key
	 * @param value value
	 */
	public void put(String key, JSONObject value) {
		if (value == null) return;
		put(key, value.toString());
	}
	
	/**
	 * 以key存入Serializable类
	 * @param key key
	 * @param value value
	 */
	public void put(String key, Serializable value) {
		// A String argument resolves to put(String, String), the more specific overload, so
		// strings are stored as plain text, not serialized.
		if ((TextUtils.isEmpty(key)) || (value == null)) return;
		ByteArrayOutputStream baos = null;
		ObjectOutputStream oos = null;
		try {
			baos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(baos);
            oos.writeObject(value);
            byte[] data = baos.toByteArray();
            put(key, data);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (oos != null) { 
                try { 
                    oos.close();
                } catch (IOException ie) {} 
			}
		}
	}
	
	private File newFile(String key) {
		// Every accessor goes through here, so reads and writes of the same key reach the same
		// file.
		return new File(mCacheFile, FileNames.fromKey(key));
	}
}
