/*
 * Subtitle decoder base that keeps fixed pools of input and output buffers and decodes queued
 * inputs only once the playback position reaches their timestamps. Callers dequeue an input, fill
 * it and queue it back, and it then waits in a priority queue ordered by time. dequeueOutputBuffer
 * drains that queue up to positionUs and hands each input to the subclass's decode. It wraps
 * createSubtitle's result in an output when isOutputReady allows. Outputs return to the pool
 * through their own release, and flush returns every pending input.
 */
package app.decoder;

import util.Assertions;
import util.Util;

import buffer.Pool;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

import codec.Decoder;
import codec.DecoderException;
import codec.DecoderInputBuffer;
import codec.InjectionTargetE;
import codec.SeekMap;

/**
 * A base class for {@link Decoder} implementations that decode data from an {@linkplain
 * DecoderInputBuffer input buffer} and put the resulting subtitle in an {@linkplain
 * InjectionTargetE output buffer}.
 */
/* package */ abstract class QueuedDecoder implements Decoder {

	/** Sets the current playback position, up to which queued inputs are decoded. */
	@Override
	public void setPositionUs(long positionUs) {
		this.positionUs = positionUs;
	}

	@Override
	public void flush() {
		// Restarts sequence numbering and position; queued and dequeued inputs both go back to the
		// free pool, but outputs already handed out are not reclaimed here.
		nextSequence = 0;
		positionUs = 0;
		while (!queuedInputs.isEmpty()) {
			recycle(Util.checkNotNull(queuedInputs.poll()));
		}
		if (dequeuedInput != null) {
			recycle(dequeuedInput);
			dequeuedInput = null;
		}
	}

	@Override
	public void release() {}

	@Override
	public DecoderInputBuffer dequeueInputBuffer() throws DecoderException {
		// Only one input may be out at a time; asking again before queueing the last one fails.
		Assertions.checkState(dequeuedInput == null);
		if (availableInputs.isEmpty()) {
			return null;
		}
		dequeuedInput = availableInputs.pollFirst();
		return dequeuedInput;
	}

	@Override
	public InjectionTargetE dequeueOutputBuffer() throws DecoderException {
		// With no free output nothing is decoded, so queued inputs stay in place until an output
		// is released.
		if (availableOutputs.isEmpty()) {
			return null;
		}
		// Inputs timed past positionUs stay queued; e.g. with positionUs 500, an input at 400 is
		// decoded now and one at 600 waits.
		while (!queuedInputs.isEmpty() && Util.checkNotNull(queuedInputs.peek()).timeUs <= positionUs) {
			TimedInput input = Util.checkNotNull(queuedInputs.poll());
			if (input.isEndOfStream()) {
				InjectionTargetE output = Util.checkNotNull(availableOutputs.pollFirst());
				// Flag the output as end of stream.
				output.addFlag(4);
				recycle(input);
				return output;
			}
			decode(input);
			// Inputs that leave no complete subtitle are recycled, and the loop moves on to the
			// next due input.
			if (isOutputReady()) {
				SeekMap subtitle = createSubtitle();
				InjectionTargetE output = Util.checkNotNull(availableOutputs.pollFirst());
				output.setContent(input.timeUs, subtitle, Long.MAX_VALUE);
				recycle(input);
				return output;
			} else {
				recycle(input);
			}
		}
		return null;
	}

	/**
	 * Takes the next available output buffer for use, or null if none are available.
	 */
	protected final InjectionTargetE takeOutput() {
		return availableOutputs.pollFirst();
	}

	/** Returns the current playback position. */
	protected final long getPositionUs() {
		return positionUs;
	}

	@Override
	public void queueInputBuffer(DecoderInputBuffer in) throws DecoderException {
		// The buffer must be the one last returned by dequeueInputBuffer.
		Assertions.checkArgument(in == dequeuedInput);
		TimedInput input = (TimedInput) in;
		if (input.isDecodeOnly()) {
			recycle(input);
		} else {
			// The sequence number breaks ties between equal timestamps, so same-time inputs keep
			// the order they were queued in.
			input.sequenceNumber = nextSequence++;
			queuedInputs.add(input);
		}
		dequeuedInput = null;
	}

	/**
	 * Reached through each PooledOutput's release; the cleared buffer becomes available again to
	 * dequeueOutputBuffer and takeOutput.
	 */
	protected void releaseOutput(InjectionTargetE outputBuffer) {
		outputBuffer.clear();
		availableOutputs.add(outputBuffer);
	}

	protected abstract void decode(DecoderInputBuffer in);

	protected abstract SeekMap createSubtitle();

	protected abstract boolean isOutputReady();

	private void recycle(TimedInput in) {
		in.clear();
		availableInputs.add(in);
	}

	private static final class TimedInput extends DecoderInputBuffer implements Comparable<TimedInput> {

		private long sequenceNumber;

		// End-of-stream inputs sort last; others by time, then by the order they were queued.
		@Override
		public int compareTo(TimedInput only) {
			if (isEndOfStream() != only.isEndOfStream()) {
				return isEndOfStream() ? 1 : -1;
			}
			long delta = timeUs - only.timeUs;
			if (delta == 0) {
				// e.g. two inputs at time 1000 queued with sequence 3 and 5 give delta -2, so the
				// sequence-3 one comes out first.
				delta = sequenceNumber - only.sequenceNumber;
				if (delta == 0) {
					return 0;
				}
			}
			return delta > 0 ? 1 : -1;
		}
	}

	private final ArrayDeque<TimedInput> availableInputs;
	private final ArrayDeque<InjectionTargetE> availableOutputs;
	private final PriorityQueue<TimedInput> queuedInputs;

	private long nextSequence;
	private long positionUs;
	private TimedInput dequeuedInput;

	public QueuedDecoder() {
		availableInputs = new ArrayDeque<>();
		// Ten inputs and two outputs make up the whole pool; the shown code creates no more later.
		for (int i = 0; i < 10; i++) {
			availableInputs.add(new TimedInput());
		}
		availableOutputs = new ArrayDeque<>();
		for (int i = 0; i < 2; i++) {
			availableOutputs.add(new PooledOutput(QueuedDecoder.this::releaseOutput));
		}
		queuedInputs = new PriorityQueue<>();
	}

	private static final class PooledOutput extends InjectionTargetE {

		private Pool.Releaser<PooledOutput> releaser;

		public PooledOutput(Pool.Releaser<PooledOutput> releaser) {
			this.releaser = releaser;
		}

		/** Releases the buffer. */
		@Override
		public final void release() {
			releaser.release(this);
		}
	}

}
