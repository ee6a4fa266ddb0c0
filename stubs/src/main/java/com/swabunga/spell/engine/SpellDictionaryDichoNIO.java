/*
 * Stand-in for SpellDictionaryDichoNIO, a jazzy dictionary that no registry serves. Written from
 * its caller (SpellCheckRunner): getInstance unpacks the dictionary zip (a "<iso>/" folder holding
 * "<iso>.dic", one word per line in ISO-8859-1, and an optional "<iso>.phonet") into the
 * dictionary folder, sorts the words by their phonetic code into "<iso>.idx" ("code*word" lines),
 * and looks codes up by binary search over that file mapped into memory.
 */
package com.swabunga.spell.engine;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SpellDictionaryDichoNIO extends SpellDictionaryASpell {
    private final RandomAccessFile file;
    private final MappedByteBuffer buffer;
    private final int[] lineStarts;

    private SpellDictionaryDichoNIO(File dic, File phonet) throws IOException {
        super(phonet, "ISO-8859-1");
        File idx = new File(dic.getParentFile(), dic.getName().replaceFirst("\\.dic$", "") + ".idx");
        if (!idx.exists() || idx.lastModified() < dic.lastModified()) {
            writeIndex(dic, idx);
        }
        file = new RandomAccessFile(idx, "r");
        buffer = file.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
        List<Integer> starts = new ArrayList<>();
        for (int i = 0; i < buffer.limit(); i++) {
            if (i == 0 || buffer.get(i - 1) == '\n') {
                starts.add(i);
            }
        }
        lineStarts = starts.stream().mapToInt(Integer::intValue).toArray();
    }

    public static SpellDictionaryDichoNIO getInstance(String zipPath, String dictDir) throws IOException {
        File zip = new File(zipPath);
        String iso = zip.getName().replaceFirst("\\.zip$", "");
        File dic = new File(dictDir, iso + File.separator + iso + ".dic");
        if (zip.exists() && (!dic.exists() || dic.lastModified() < zip.lastModified())) {
            unzip(zip, new File(dictDir));
        }
        if (!dic.exists()) {
            throw new IOException("No dictionary: " + dic);
        }
        File phonet = new File(dic.getParentFile(), iso + ".phonet");
        return new SpellDictionaryDichoNIO(dic, phonet.exists() ? phonet : null);
    }

    private static void unzip(File zip, File dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
                File target = new File(dir, e.getName());
                if (!target.getCanonicalPath().startsWith(dir.getCanonicalPath())) {
                    throw new IOException("Bad entry: " + e.getName());
                }
                if (e.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    in.transferTo(out);
                }
            }
        }
    }

    private void writeIndex(File dic, File idx) throws IOException {
        List<String> lines = new ArrayList<>();
        for (String word : Files.readAllLines(dic.toPath(), StandardCharsets.ISO_8859_1)) {
            word = word.trim();
            if (word.length() > 0) {
                lines.add(getCode(word) + "*" + word);
            }
        }
        lines.sort(null);
        Files.write(idx.toPath(), lines, StandardCharsets.ISO_8859_1);
    }

    private String line(int index) {
        int start = lineStarts[index];
        int end = index + 1 < lineStarts.length ? lineStarts[index + 1] - 1 : buffer.limit();
        byte[] bytes = new byte[end - start];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = buffer.get(start + i);
        }
        return new String(bytes, StandardCharsets.ISO_8859_1).trim();
    }

    private static String code(String line) {
        return line.substring(0, line.indexOf('*'));
    }

    /** The words whose phonetic code is the given one. */
    protected List getWords(String phoneticCode) {
        int low = 0;
        int high = lineStarts.length;
        while (low < high) {
            int mid = (low + high) >>> 1;
            if (code(line(mid)).compareTo(phoneticCode) < 0) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        List<String> words = new ArrayList<>();
        for (int i = low; i < lineStarts.length && code(line(i)).equals(phoneticCode); i++) {
            words.add(line(i).substring(phoneticCode.length() + 1));
        }
        return words;
    }

    /** The main dictionary is read only: the user's words go to the user dictionary. */
    public void addWord(String word) {
    }

    public void close() {
        try {
            file.close();
        } catch (IOException e) {
            // nothing left to release
        }
    }
}
