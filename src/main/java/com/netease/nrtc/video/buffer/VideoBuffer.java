/*
 * Reorders incoming video frames in a compacting array and hands them out under one lock, dropping
 * frames when playback must jump to a decodable point. offer stamps each frame, restarts the
 * buffer when the frame's mode changes, discards frames older than the next expected sequence,
 * evicts the oldest frame when full and keeps the live range sorted with frameOrder. poll and
 * pollLite consume that shared range: nothing is released until a key frame is buffered, then
 * frames leave in sequence order, jumping to the next key frame on a gap. poll also falls back to
 * frames of the current group or reports a stall, and reset logs the counters and clears all
 * state.
 */
package com.netease.nrtc.video.buffer;

import android.os.SystemClock;

import com.netease.nrtc.trace.OrcTrace;

import java.util.Arrays;
import java.util.Comparator;
import java.util.concurrent.locks.ReentrantLock;

public final class VideoBuffer {
    /**
     * Receives the buffer's configured stall time whenever poll or offer decides playback is
     * stalling.
     */
    public interface Callback {
        void onStall(long intervalMilliseconds);
    }

    /**
     * Set to 60 in the constructor, so the array always has 60 slots and at most 60 frames are
     * live.
     */
    private final int capacity;
    private final long stallTimeMs;
    private final Callback callback;

    /**
     * Live frames occupy frames[head, tail); slots outside that range may hold stale references
     * and are never read.
     */
    private VideoFrame[] frames;
    private volatile int head;
    private volatile int tail;
    /**
     * Cleared only once two frames are buffered, and set again when a poll finds the range
     * drained, so output waits for at least two frames each time.
     */
    private volatile boolean empty;
    /**
     * Set when the first key frame is released after a reset and never cleared until the next
     * reset; before that, only key-frame searches can release anything.
     */
    private volatile boolean keyPending;
    /**
     * Sequence number expected next from poll; offer also rejects frames whose sequence is below
     * it.
     */
    private volatile long lastSeq;
    private volatile long lastTime;
    private volatile int lastGroup;
    /**
     * Number of key frames in the live range; offer raises it on insert and lowers it on eviction,
     * and the poll methods lower it on release.
     */
    private volatile int keyCount;
    /**
     * Mode of the current stream, -1 after a reset so the next offered frame always triggers a
     * restart.
     */
    private volatile int lastMode;

    /**
     * Mirrors bit 0 of the current mode.
     */
    public volatile int enabled;

    private volatile int outCount;
    private volatile int outKeys;
    private volatile int outDrops;
    private volatile int outNulls;
    private volatile int hitGroup;
    private volatile int hitGroupL0;
    private volatile int hitGroupL1;
    private volatile int hitNext;
    private volatile int hitNextKey;

    private volatile int inCount;
    private volatile int inDrops;
    private volatile long statStartTime;

    private final Comparator frameOrder;
    private final ReentrantLock lock;

    /**
     * The capacity argument is not used; the field is fixed at 60.
     */
    public VideoBuffer(int capacity, long stallTimeMs, Callback callback) {
        this.empty = true;
        this.lock = new ReentrantLock();
        this.lastGroup = -1;
        this.lastSeq = -1L;
        this.lastTime = -1L;
        this.lastMode = -1;
        this.keyPending = false;
        this.keyCount = 0;
        this.outDrops = 0;
        this.inDrops = 0;
        this.hitNext = 0;
        this.hitNextKey = 0;
        this.hitGroup = 0;
        this.hitGroupL0 = 0;
        this.hitGroupL1 = 0;
        this.outNulls = 0;
        this.outCount = 0;
        this.inCount = 0;
        this.outKeys = 0;
        this.statStartTime = 0L;
        this.enabled = 0;
        this.frameOrder = new FrameComparator(this);
        this.capacity = 60;
        this.callback = callback;
        this.stallTimeMs = stallTimeMs;
        this.frames = new VideoFrame[this.capacity];
        this.head = 0;
        this.tail = 0;
    }

    /**
     * Returns the next playable frame or null, counting every null in outNulls; the empty and
     * drained checks come first so the branches below can read frames[head] safely.
     */
    public VideoFrame poll() {
        this.lock.lock();

        try {
            if (this.empty) {
                this.outNulls++;
                VideoFrame videoFrame = null;
                return videoFrame;
            }

            // A drained range re-arms the empty flag, so playback resumes only after offer has
            // buffered two frames again.
            if (this.tail <= this.head) {
                this.empty = true;
                this.outNulls++;
                VideoFrame videoFrame = null;
                return videoFrame;
            }

            VideoFrame videoFrame;
            int i;
            VideoFrame result;
            if (this.keyPending) {
                videoFrame = this.frames[this.head];
                // The in-order case: the head frame carries exactly the expected sequence, so it
                // is released and the expectation advances by one.
                if (videoFrame != null && videoFrame.seq == this.lastSeq) {
                    ++this.lastSeq;
                    this.lastTime = videoFrame.timestamp;
                    if (videoFrame.keyFlag == 1) {
                        --this.keyCount;
                        this.lastGroup = videoFrame.group;
                        ++this.outKeys;
                    }

                    ++this.head;
                    ++this.hitNext;
                    ++this.outCount;
                    result = videoFrame;
                    return result;
                }

                // A sequence gap exists but a key frame is buffered, so every frame before it is
                // counted as dropped and decoding restarts from that key frame.
                if (this.keyCount > 0) {
                    // A sequence gap: skip ahead to the next buffered key frame
                    videoFrame = null;
                    boolean find = false;
                    i = this.head;

                    while(true) {
                        if (i >= this.tail) {
                            break;
                        }

                        videoFrame = this.frames[i];
                        if (videoFrame.keyFlag == 1) {
                            find = true;
                        }
                        if (!find) {
                            ++i;
                            continue;
                        }

                        --this.keyCount;
                        // Example: head 4 and key at index 7 drop three frames, and head becomes
                        // 8.
                        this.outDrops += i - this.head;
                        ++this.hitNextKey;
                        ++this.outKeys;
                        ++this.outCount;
                        this.lastGroup = videoFrame.group;
                        this.head = i + 1;
                        this.lastSeq = videoFrame.seq + 1;
                        this.lastTime = videoFrame.timestamp;
                        result = videoFrame;
                        return result;
                    }
                } else {
                    // No key frame is buffered, so the gap can only be bridged within the current
                    // group.
                    videoFrame = this.frames[this.head];
                    long timestamp = videoFrame.timestamp - this.lastTime;
                    if (videoFrame.group != this.lastGroup) {
                        // A frame from another group cannot be decoded without a key frame; with
                        // three or more frames waiting or a timestamp jump of at least 300, the
                        // stall callback fires and null is returned.
                        if (this.tail - this.head >= 3 || timestamp >= 300L) {
                            if (this.callback != null) {
                                this.callback.onStall(this.stallTimeMs);
                            }
                        }
                    } else {
                        // With five or more frames waiting, the head frame is released despite the
                        // sequence gap; keyCount needs no update because no key frame is buffered
                        // here.
                        if (this.tail - this.head >= 5) {
                            this.lastSeq = videoFrame.seq + 1;
                            this.lastTime = videoFrame.timestamp;
                            ++this.head;
                            ++this.hitGroup;
                            ++this.outCount;
                            result = videoFrame;
                            return result;
                        }

                        // With three or four frames waiting, frames up to the first one whose
                        // dependent field is 0 are dropped and that frame is released; with none
                        // found, null is returned.
                        if (this.tail - this.head >= 3) {
                            // Within the same group, skip to the next frame with no dependency
                            boolean found = false;
                            i = this.head;

                            while(true) {
                                if (i < this.tail) {
                                    videoFrame = this.frames[i];
                                    if (videoFrame.dependent == 0) {
                                        found = true;
                                    }
                                } else {
                                    break;
                                }

                                if (!found) {
                                    ++i;
                                } else {
                                    this.outDrops += i - this.head;
                                    ++this.hitGroupL0;
                                    ++this.outCount;
                                    this.head = i + 1;
                                    this.lastSeq = videoFrame.seq + 1;
                                    this.lastTime = videoFrame.timestamp;
                                    result = videoFrame;
                                    return result;
                                }
                            }
                        }
                    }
                }
            } else if (this.keyCount != 0) {
                // Nothing is played until the first key frame; earlier frames are dropped
                i = this.head;

                while(true) {
                    if (i < this.tail) {
                        videoFrame = this.frames[i];
                        if (videoFrame != null && videoFrame.keyFlag == 1) {
                            this.keyPending = true;
                            this.lastSeq = videoFrame.seq + 1;
                            this.lastTime = videoFrame.timestamp;
                            --this.keyCount;
                            this.lastGroup = videoFrame.group;
                            this.head = i + 1;
                            ++this.outKeys;
                            ++this.outCount;
                            result = videoFrame;
                            return result;
                        }

                        ++this.outDrops;
                    } else {
                        break;
                    }

                    ++i;
                }
            }

            // Reached when no branch released a frame, for example a different group with fewer
            // than three frames waiting and a small time gap.
            this.outNulls++;
        } finally {
            this.lock.unlock();
        }

        return null;
    }

    /**
     * Null frames are ignored without taking the lock; everything else is counted, time-stamped
     * and, unless too old, inserted in sorted position.
     */
    public void offer(VideoFrame frame) {
        if (frame != null) {
            this.lock.lock();
            this.inCount++;

            frame.receiveTime = SystemClock.elapsedRealtime();

            // A change of mode starts over with a fresh buffer and statistics
            if (frame.mode != this.lastMode) {
                this.reset();
                this.lastMode = frame.mode;
                if ((this.lastMode & 1) != 0) {
                    this.enabled = 1;
                } else {
                    this.enabled = 0;
                }
            }

            try {
                // inCount is 1 only on the first frame counted since a reset; after a mode change
                // that is the frame following the one that triggered it, and a non-key frame there
                // reports a stall.
                if (this.inCount == 1 && frame.keyFlag != 1 && this.callback != null) {
                    this.callback.onStall(this.stallTimeMs);
                }
                // A frame behind the playback position could never be released in order, so it is
                // counted as an input drop.
                if (frame.seq < this.lastSeq) {
                    ++this.inDrops;
                } else {
                    // An empty range is moved back to the array's start so the compaction below is
                    // needed less often.
                    if (this.tail == this.head) {
                        this.tail = 0;
                        this.head = 0;
                    }

                    // When 60 frames are live, the oldest is evicted; if it was a key frame,
                    // keyCount is lowered to keep the count matching the range.
                    if (this.tail - this.head >= this.capacity) {
                        if (this.frames[this.head].keyFlag == 1) {
                            --this.keyCount;
                        }
                        ++this.head;
                        ++this.inDrops;
                    }

                    // Once tail reaches the end, the live frames are shifted down to index 0; for
                    // example head 10 and tail 60 become head 0 and tail 50.
                    if (this.tail >= this.capacity) {
                        int size = this.tail - this.head;
                        System.arraycopy(this.frames, this.head, this.frames, 0, size);
                        this.head = 0;
                        this.tail = size;
                    }

                    this.frames[this.tail++] = frame;
                    // Sorting only [head, tail) after every insert keeps the head as the lowest
                    // frame under frameOrder, which the poll methods rely on.
                    Arrays.sort(this.frames, this.head, this.tail, this.frameOrder);
                    if (this.tail - this.head >= 2) {
                        this.empty = false;
                    }

                    if (frame.keyFlag == 1) {
                        ++this.keyCount;
                    }
                }
            } finally {
                this.lock.unlock();
            }

        }
    }

    /**
     * Follows the same key-frame and in-order rules as poll but keeps no time or group state, so a
     * gap with no buffered key frame always yields null and never a stall report.
     */
    public VideoFrame pollLite() {
        this.lock.lock();

        try {
            if (this.empty) {
                this.outNulls++;
                VideoFrame videoFrame = null;
                return videoFrame;
            }

            if (this.tail <= this.head) {
                this.empty = true;
                this.outNulls++;
                VideoFrame videoFrame = null;
                return videoFrame;
            }

            VideoFrame videoFrame;
            int i;
            VideoFrame frame;
            if (this.keyPending) {
                videoFrame = this.frames[this.head];
                if (videoFrame != null && videoFrame.seq == this.lastSeq) {
                    ++this.lastSeq;
                    if (videoFrame.keyFlag == 1) {
                        --this.keyCount;
                        ++this.outKeys;
                    }

                    ++this.head;
                    ++this.hitNext;
                    ++this.outCount;
                    frame = videoFrame;
                    return frame;
                }

                if (this.keyCount > 0) {
                    frame = null;
                    boolean find = false;

                    // Frames before the first buffered key frame are dropped and decoding
                    // continues from that key frame.
                    for(i = this.head; i < this.tail; ++i) {
                        frame = this.frames[i];
                        if (frame.keyFlag == 1) {
                            find = true;
                        }

                        if (find) {
                            this.lastSeq = frame.seq + 1;
                            --this.keyCount;
                            this.outDrops += i - this.head;
                            ++this.hitNextKey;
                            ++this.outKeys;
                            ++this.outCount;
                            this.head = i + 1;
                            videoFrame = frame;
                            return videoFrame;
                        }
                    }
                }
            } else if (this.keyCount != 0) {
                // Until the first key frame goes out, each frame scanned before it counts as
                // dropped.
                for(i = this.head; i < this.tail; ++i) {
                    videoFrame = this.frames[i];
                    if (videoFrame != null && videoFrame.keyFlag == 1) {
                        this.keyPending = true;
                        this.lastSeq = videoFrame.seq + 1;
                        --this.keyCount;
                        this.head = i + 1;
                        ++this.outCount;
                        ++this.outKeys;
                        frame = videoFrame;
                        return frame;
                    }

                    ++this.outDrops;
                }
            }

            ++this.outNulls;
        } finally {
            this.lock.unlock();
        }

        return null;
    }

    /**
     * Logs the counters gathered since the previous reset, but only if a mode has been seen, then
     * clears the indices, key tracking and counters and starts a new statistics window.
     */
    public final void reset() {
        this.lock.lock();

        try {
            if (this.lastMode >= 0) {
                StringBuilder builder = new StringBuilder();
                builder.append("Statistic {");
                builder.append(" OutNull:").append(this.outNulls);
                builder.append(" OutKey:").append(this.outKeys);
                builder.append(" OutDrop:").append(this.outDrops);
                builder.append(" InDrop:").append(this.inDrops);
                builder.append(" HitNext:").append(this.hitNext);
                builder.append(" HitNextKey:").append(this.hitNextKey);
                builder.append(" HitGroup:").append(this.hitGroup);
                builder.append(" HitGroupL0:").append(this.hitGroupL0);
                builder.append(" HitGroupL1:").append(this.hitGroupL1);
                builder.append(" Out:").append(this.outCount);
                builder.append(" In:").append(this.inCount);
                // The window is measured from the previous reset, which also runs on the first
                // offered frame because lastMode starts at -1.
                builder.append(" Duration:").append(SystemClock.elapsedRealtime() - this.statStartTime);
                builder.append(" }");
                OrcTrace.info("VideoBuffer", builder.toString());
            }

            this.head = 0;
            this.tail = 0;
            this.lastSeq = -1L;
            this.lastGroup = -1;
            this.keyPending = false;
            this.keyCount = 0;
            this.empty = true;
            this.lastMode = -1;
            this.enabled = 0;
            this.inDrops = 0;
            this.outDrops = 0;
            this.outKeys = 0;
            this.hitNext = 0;
            this.hitNextKey = 0;
            this.hitGroup = 0;
            this.hitGroupL0 = 0;
            this.hitGroupL1 = 0;
            this.outNulls = 0;
            this.outCount = 0;
            this.inCount = 0;
            this.statStartTime = SystemClock.elapsedRealtime();
        } finally {
            this.lock.unlock();
        }
    }
}
