/*
 * Returns a new list sorted by each element's toString under Hungarian collation, leaving the
 * input list untouched.
 */
package tools;

import java.text.Collator;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

public class Listarendezes {

	public static List<?> sortBy(List<?> sortable) {
		Collator coll = Collator.getInstance(new Locale("hu", "HU"));
		return sortable.stream()
				.sorted(Comparator.comparing(s -> s.toString(), coll))
				.collect(Collectors.toList());
	}

}
