/** Short name for dagger.internal.MapBuilder: the code fills the map a, and a() builds it through MapBuilder. */
package k.b;

import dagger.internal.MapBuilder;
import java.util.LinkedHashMap;
import java.util.Map;

public final class b<K, V> {
    public final Map<K, V> a;
    public b(int size) { a = new LinkedHashMap<>(size); }
    public Map<K, V> a() { return MapBuilder.<K, V>newMapBuilder(a.size()).putAll(a).build(); }
}
