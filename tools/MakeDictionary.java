import java.io.BufferedReader;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeMap;

/**
 * Build step: writes the assets dictionary_pl/ from Debian's Polish word list (UTF-8, one word a
 * line), one cp1250 file for each path that GameUtils.isWordInDictionary names. Only words of the
 * Polish alphabet are kept: the board has no other letters, and aapt takes no other file names.
 * Arguments: the word list and the output folder, which is left as it is when it exists.
 */
public class MakeDictionary
{
	static final Set<String> PREFIX_THREE = new HashSet<String>(Arrays.asList("nie", "pod", "pow", "poz", "prz", "roz"));
	static final Set<String> PREFIX_FOUR = new HashSet<String>(Arrays.asList("nieb", "nied", "niek", "niem", "nien", "nieo", "niep", "nier", "nies", "nieu", "niew", "niez", "prze", "przy"));
	static final Set<String> PREFIX_FIVE = new HashSet<String>(Arrays.asList("niepo", "niewy", "nieza"));

	// The same rule as GameUtils.isWordInDictionary, on the word without Polish diacritics
	static String fileFor(String word) {
		String n = word.replace('ą', 'a').replace('ć', 'c').replace('ę', 'e').replace('ł', 'l').replace('ń', 'n').replace('ó', 'o').replace('ś', 's').replace('ź', 'z').replace('ż', 'z');
		String path = n.substring(0, 3);
		if(PREFIX_THREE.contains(path) && n.length() >= 4) {
			path += "/" + n.substring(0, 4);
			if(PREFIX_FOUR.contains(n.substring(0, 4)) && n.length() >= 5) {
				path += "/" + n.substring(0, 5);
				if(PREFIX_FIVE.contains(n.substring(0, 5)) && n.length() >= 6) {
					path += "/" + n.substring(0, 6);
				}
			}
		}
		return path.equals("con") ? "conn" : path;
	}

	public static void main(String[] args) throws IOException {
		Path out = Paths.get(args[1]);
		if(Files.isDirectory(out)) {
			return;
		}
		TreeMap<String, StringBuilder> files = new TreeMap<String, StringBuilder>();
		try(BufferedReader in = Files.newBufferedReader(Paths.get(args[0]), StandardCharsets.UTF_8)) {
			for(String word = in.readLine(); word != null; word = in.readLine()) {
				if(word.length() >= 3 && word.chars().allMatch(c -> c >= 'a' && c <= 'z' || "ąćęłńóśźż".indexOf(c) >= 0)) {
					files.computeIfAbsent(fileFor(word), k -> new StringBuilder()).append(word).append('\n');
				}
			}
		}
		Path tmp = Paths.get(args[1] + ".tmp");
		for(String name : files.keySet()) {
			Path file = tmp.resolve(name + ".txt");
			Files.createDirectories(file.getParent());
			try(Writer w = Files.newBufferedWriter(file, Charset.forName("windows-1250"))) {
				w.write(files.get(name).toString());
			}
		}
		Files.move(tmp, out);
	}
}
