/*
 * Implements media3's Subtitle with a single event at time zero. Times before zero get no cues and
 * point to event 0 as next; times from zero on get the stored list. INSTANCE holds an empty list.
 */
package app.seek;

import androidx.media3.extractor.text.Subtitle;
import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Assertions;
import java.util.Collections;
import java.util.List;

/**
 * Holds a single entry that applies from time zero onward.
 */
/* package */ final class SinglePointSeekMap implements Subtitle {

  /**
   * Built through the private constructor, so it returns no cues at any time.
   */
  public static final SinglePointSeekMap INSTANCE = new SinglePointSeekMap();

  private final List<Cue> seekPoints;

  public SinglePointSeekMap(Cue seekPoint) {
    this.seekPoints = Collections.singletonList(seekPoint);
  }

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    // For example, -5 gives 0 because the lone event is still ahead, while 0 or later gives -1
    // because nothing follows.
    return timeUs < 0 ? 0 : -1;
  }

  @Override
  public List<Cue> getCues(long timeUs) {
    return timeUs >= 0 ? seekPoints : Collections.emptyList();
  }

  @Override
  public long getEventTime(int index) {
    // Index 0 is the only event, so any other index throws IllegalArgumentException.
    Assertions.checkArgument(index == 0);
    return 0;
  }

  @Override
  public int getEventTimeCount() {
    return 1;
  }

  private SinglePointSeekMap() {
    this.seekPoints = Collections.emptyList();
  }
}
