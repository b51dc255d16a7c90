package app.decoder;

import text.Cue;

import java.util.Collections;
import java.util.List;

import util.Assertions;
import codec.SeekMap;

/** {@link SeekMap} with a single event at time zero, from which its cues are always shown. */
final class FixedCueSubtitle implements SeekMap {

	private final List<Cue> cues;

	public FixedCueSubtitle(List<Cue> cues) {
		this.cues = cues;
	}

	@Override
	public int getEventTimeCount() {
		// There is one event, at time zero.
		return 1;
	}

	@Override
	public List<Cue> getCues(long timeUs) {
		// Negative times get no cues. From zero on, the same list is returned.
		return timeUs >= 0 ? cues : Collections.emptyList();
	}

	@Override
	public long getEventTime(int index) {
		// Zero is the only valid index.
		Assertions.checkArgument(index == 0);
		return 0;
	}

	@Override
	public int getNextEventTimeIndex(long timeUs) {
		// -1 when no event follows the given time.
		return timeUs < 0 ? 0 : -1;
	}
}
