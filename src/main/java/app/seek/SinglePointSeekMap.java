package app.seek;

import c6.b_2;
import d6.a_2;
import java.util.Collections;
import java.util.List;
import m7.d_2;

/**
 * Holds a single entry that applies from time zero onward.
 */
/* package */ final class SinglePointSeekMap implements d_2 {

  /**
   * This shared instance uses the private constructor, so its list is empty and b returns no
   * entries for any time.
   */
  public static final SinglePointSeekMap INSTANCE = new SinglePointSeekMap();

  private final List<b_2> seekPoints;

  public SinglePointSeekMap(b_2 seekPoint) {
    this.seekPoints = Collections.singletonList(seekPoint);
  }

  @Override
  public int a(long timeUs) {
    // Only negative times map to index 0; any time at or after zero yields -1.
    return timeUs < 0 ? 0 : -1;
  }

  @Override
  public List<b_2> b(long timeUs) {
    // Times before zero get an empty list; from zero onward the one stored entry is returned.
    return timeUs >= 0 ? seekPoints : Collections.emptyList();
  }

  @Override
  public long c(int index) {
    a_2.a(index == 0);
    return 0;
  }

  @Override
  public int f() {
    return 1;
  }

  private SinglePointSeekMap() {
    this.seekPoints = Collections.emptyList();
  }
}
