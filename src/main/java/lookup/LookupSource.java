/*
 * Contract for translating strings, finding their index, and listing UnitEntry items.
 */
package lookup;

import java.util.ArrayList;

import units.UnitEntry;

public interface LookupSource {
    String translate(String s);
    int indexOf(String s);
    ArrayList<UnitEntry> getItems();
}
