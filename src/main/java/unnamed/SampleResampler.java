/*
 * Mixes one 8-bit SoundSample into an int mix buffer by moving a position held in 8.8 fixed point
 * (whole sample index in the high bits, fraction in the low byte) by a signed stride for each
 * output frame. The mixSamples entry points check the position, pick a loop mode (endless,
 * counted, or none; ping-pong or wrapping) and call the forward or backward loop mixers once for
 * each run between loop bounds. Those mixers first spend any pending volume ramp through ramp
 * kernels, then mix the rest at steady volume. A kernel reads one sample per frame when the stride
 * is exactly one sample and the position sits on a whole sample, and interpolates linearly
 * otherwise; AudioSettings.stereo picks mono output or interleaved left/right pairs. Every kernel
 * writes pos, and ramp kernels also write the volumes, back into the stream, so callers learn from
 * pos whether the limit was crossed.
 */
package unnamed;

/**
 * Mixes an 8-bit sound into an int buffer at an 8.8 fixed-point rate, with optional looping and
 * volume ramps. Field values are kept multiplied by constants and decoded where they are read.
 */
public class SampleResampler extends AudioStream {

    /**
     * Stereo kernel with linear interpolation and a per-frame volume ramp, for a rate that moves
     * forward. It adds into interleaved left/right pairs from frame offset up to end or the frame
     * where position reaches limitPosition. It returns the frame offset it stopped at and writes
     * pos, volLeft, volRight and fracOffset back to the stream. The parameters named unused are
     * not read.
     */
    static int interpolateStereoForward(int unused, int unused2, byte[] samples, int[] buffer, int position, int offset,
            int leftVolume, int rightVolume, int leftStep, int rightStep, int unused3, int end, int limitPosition,
            SampleResampler stream, int rate, int edgeSample) {
        // fracOffset loses step times the start offset here and gains step times the final offset
        // at the end. The net change is step per frame mixed: for offset 100 and a return of 164,
        // fracOffset moves by 64 steps.
        stream.fracOffset -= stream.step * -2087901335 * offset * -20931037;
        int stop;
        // Counts the frames whose next-sample read stays below the limit index. For position 0,
        // rate 256 and limitPosition 1024 (four samples), (1024 + 256 - 257) / 256 = 3, so
        // positions 0, 256 and 512 read index pairs up to (2, 3). A rate of 0 would divide by
        // zero, so it takes the whole span instead.
        if (rate == 0 || (stop = offset + (limitPosition - position + rate - 257) / rate) > end) {
            stop = end;
        }
        // Stereo frames take two ints, so buffer indexes are frame offsets doubled and are halved
        // again on return.
        int index = offset << 1;
        int indexStop = stop << 1;
        while (index < indexStop) {
            int sampleIndex = position >> 8;
            byte sample = samples[sampleIndex];
            // Blends the sample with the next one by the fraction byte, giving a value scaled by
            // 256. Samples 10 and 20 at fraction 0x80 give 2560 + 10 * 128 = 3840.
            int value = (sample << 8) + (samples[sampleIndex + 1] - sample) * (position & 0xff);
            // Shifting right by 6 puts the 256-scaled value on the same scale as the
            // nearest-sample kernels, which use sample times volume shifted left by 2. Sample 10
            // at volume 100 gives 2560 * 100 >> 6 = 4000 = 10 * 400 either way.
            buffer[index++] += value * leftVolume >> 6;
            // Each channel moves its volume by its own step once per frame, straight after writing
            // that channel.
            leftVolume += leftStep;
            buffer[index++] += value * rightVolume >> 6;
            rightVolume += rightStep;
            position += rate;
        }
        // Counts the frames that still have position below limitPosition. These are the last ones
        // before the limit, and no next sample inside the limit exists for them. Continuing the
        // example, position 768 gives (1024 - 768 + 255) / 256 = 1 more frame.
        if (rate == 0 || (stop = (index >> 1) + (limitPosition - position + rate - 1) / rate) > end) {
            stop = end;
        }
        indexStop = stop << 1;
        while (index < indexStop) {
            byte sample = samples[position >> 8];
            // The next sample is edgeSample instead of an array read, so the final frame before
            // the limit blends toward whatever the caller says follows the limit. That is the
            // loop's wrap or bounce sample, or 0 at the end of the sound.
            int value = (sample << 8) + (edgeSample - sample) * (position & 0xff);
            buffer[index++] += value * leftVolume >> 6;
            leftVolume += leftStep;
            buffer[index++] += value * rightVolume >> 6;
            rightVolume += rightStep;
            position += rate;
        }
        // Frame offset reached. It equals end when the buffer span filled first, and is smaller
        // when the limit came first.
        int mixed = index >> 1;
        stream.fracOffset += stream.step * -2087901335 * mixed * -20931037;
        // Writes the ramped volumes back so the next call or the steady path goes on from where
        // this ramp left them.
        stream.volLeft = leftVolume * 1131292927;
        stream.volRight = rightVolume * -1409299053;
        // Written whether or not the limit was reached. Callers compare pos with the limit to tell
        // whether to wrap, bounce or finish.
        stream.pos = position * 157455325;
        return mixed;
    }

    /**
     * Stereo kernel with linear interpolation and a per-frame volume ramp whose stop counts are
     * set up for a negative rate, the same body as interpolateStereoPadded, which mixBackwardLoop
     * calls while the stride is negative. It reads each sample pair as the index below the
     * position and the index at it. It returns the frame offset reached and writes pos, volLeft,
     * volRight and fracOffset back.
     */
    static int interpolateStereoForwardWrap(int unused, int unused2, byte[] samples, int[] buffer, int position,
            int offset, int leftVolume, int rightVolume, int leftStep, int rightStep, int unused3, int end,
            int limitPosition, SampleResampler stream, int rate, int edgeSample) {
        // The same fracOffset bookkeeping as the forward kernels: minus step times the start
        // offset now, plus step times the final offset later, a net move of step per frame mixed.
        stream.fracOffset -= stream.step * -2087901335 * offset * -20931037;
        int stop;
        // With a negative rate, the division counts frames while the lower read index stays at or
        // above the limit index. For limitPosition 256, position 1024 and rate -256, (256 + 256 -
        // 1024 - 256) / -256 = 3, so positions 1024, 768 and 512 read pairs (3,4), (2,3) and
        // (1,2).
        if (rate == 0 || (stop = offset + (limitPosition + 256 - position + rate) / rate) > end) {
            stop = end;
        }
        int index = offset << 1;
        int indexStop = stop << 1;
        while (index < indexStop) {
            int sampleIndex = position >> 8;
            // The lower sample of the pair sits one index below the position's whole part, so this
            // is the start of the blend and the sample at the position is its end.
            byte sample = samples[sampleIndex - 1];
            int value = (sample << 8) + (samples[sampleIndex] - sample) * (position & 0xff);
            buffer[index++] += value * leftVolume >> 6;
            leftVolume += leftStep;
            buffer[index++] += value * rightVolume >> 6;
            rightVolume += rightStep;
            position += rate;
        }
        // Frames left while position is still at or above limitPosition. In the example, position
        // 256 gives (256 - 256 - 256) / -256 = 1 frame.
        if (rate == 0 || (stop = (index >> 1) + (limitPosition - position + rate) / rate) > end) {
            stop = end;
        }
        indexStop = stop << 1;
        while (index < indexStop) {
            // edgeSample takes the place of the sample below the limit, which lies outside the
            // mixed range, and is blended toward samples[position >> 8].
            int value = (edgeSample << 8) + (samples[position >> 8] - edgeSample) * (position & 0xff);
            buffer[index++] += value * leftVolume >> 6;
            leftVolume += leftStep;
            buffer[index++] += value * rightVolume >> 6;
            rightVolume += rightStep;
            position += rate;
        }
        int mixed = index >> 1;
        stream.fracOffset += stream.step * -2087901335 * mixed * -20931037;
        stream.volLeft = leftVolume * 1131292927;
        stream.volRight = rightVolume * -1409299053;
        stream.pos = position * 157455325;
        return mixed;
    }

    // Mixes forward up to limitPosition, applying the volume ramp first while one is pending.
    int mixForwardLoop(int[] buffer, int offset, int limitPosition, int end, int edgeSample) {
        // Runs while a volume ramp still has frames left. A ramp can span several buffer calls
        // because remaining carries over between them.
        while (remaining * 17620235 > 0) {
            // The ramp covers at most remaining frames from here, clipped to this buffer span.
            int rampEnd = offset + remaining * 17620235;
            if (rampEnd > end) {
                rampEnd = end;
            }
            // remaining gains the start offset here and loses the offset the kernel returns after
            // mixing. Together the two updates lower it by the number of frames the kernel mixed.
            remaining += offset * -1585248605;
            // Nearest-sample kernels are used only when the stride is exactly one whole sample and
            // the fraction byte is zero, since every later frame then lands on a whole sample too.
            // Stride 256 at pos 0x1200 qualifies; pos 0x1280 needs interpolation.
            if (stride * 990720997 == 256 && (pos * -1432658827 & 0xff) == 0) {
                if (AudioSettings.stereo) {
                    // Stereo ramp reads volLeft/volRight and deltaLeft/deltaRight; the kernel
                    // advances fracOffset by step per frame as well.
                    offset = mixStereoNearestForwardWrap(0, ((SoundSample) sample).samples, buffer, pos * -1432658827,
                            offset, volLeft * 1090574079, volRight * -1522771813, deltaLeft * 1690570677,
                            deltaRight * 770004949, 0, rampEnd, limitPosition, this);
                } else {
                    // The mono paths keep their volume in fracOffset and its per-frame change in
                    // step. This kernel also moves volLeft and volRight by their deltas per frame.
                    offset = mixMonoSegmentForward(((SoundSample) sample).samples, buffer, pos * -1432658827, offset,
                            fracOffset * 1589903755, step * -2087901335, 0, rampEnd, limitPosition, this);
                }
            } else if (AudioSettings.stereo) {
                // Interpolating stereo ramp, passing the stride as the per-frame rate and
                // edgeSample for the final frame before limitPosition.
                offset = interpolateStereoForward(0, 0, ((SoundSample) sample).samples, buffer, pos * -1432658827,
                        offset, volLeft * 1090574079, volRight * -1522771813, deltaLeft * 1690570677,
                        deltaRight * 770004949, 0, rampEnd, limitPosition, this, stride * 990720997, edgeSample);
            } else {
                // Interpolating mono ramp. Volume and step come from fracOffset and step, and the
                // kernel stores the final volume back into fracOffset.
                offset = interpolateMonoRamp(0, 0, ((SoundSample) sample).samples, buffer, pos * -1432658827, offset,
                        fracOffset * 1589903755, step * -2087901335, 0, rampEnd, limitPosition, this,
                        stride * 990720997, edgeSample);
            }
            remaining -= offset * -1585248605;
            // Frames still left in the ramp mean the kernel stopped early at limitPosition or at
            // end, so the caller gets that offset to check pos against the limit.
            if (remaining * 17620235 != 0) {
                return offset;
            }
            // The ramp ran out exactly. If endRamp returns true the whole span is reported as
            // used. Otherwise the while test rechecks remaining, in case endRamp set up another
            // ramp.
            if (endRamp(1988621848)) {
                return end;
            }
        }
        // No ramp is pending, so the rest of the span mixes at fixed volume with the same
        // nearest-or-interpolate test.
        if (stride * 990720997 == 256 && (pos * -1432658827 & 0xff) == 0) {
            if (AudioSettings.stereo) {
                // Stereo, nearest sample, fixed volLeft/volRight, forward.
                return mixNearestStereoForwardWrap0(0, ((SoundSample) sample).samples, buffer, pos * -1432658827,
                        offset, volLeft * 1090574079, volRight * -1522771813, 0, end, limitPosition, this);
            }
            // Mono, nearest sample, fixed volume from fracOffset, forward.
            return mixNearestForward(((SoundSample) sample).samples, buffer, pos * -1432658827, offset,
                    fracOffset * 1589903755, 0, end, limitPosition, this);
        }
        if (AudioSettings.stereo) {
            // Stereo forward interpolation at fixed volumes: the body writes a left and a right
            // int per frame.
            return interpolateMonoSegmentForward(0, 0, ((SoundSample) sample).samples, buffer, pos * -1432658827,
                    offset, volLeft * 1090574079, volRight * -1522771813, 0, end, limitPosition, this,
                    stride * 990720997, edgeSample);
        }
        // Mono forward interpolation at fixed volume: the body writes one int per frame.
        return interpolateMonoBackwardSegment(0, 0, ((SoundSample) sample).samples, buffer, pos * -1432658827, offset,
                fracOffset * 1589903755, 0, end, limitPosition, this, stride * 990720997, edgeSample);
    }

    // Mixes backward down to limitPosition, applying the volume ramp first while one is pending.
    int mixBackwardLoop(int[] buffer, int offset, int limitPosition, int end, int edgeSample) {
        // Same ramp-then-steady shape as mixForwardLoop, but for a negative stride. The
        // nearest-sample test looks for a stride of exactly minus one sample.
        while (remaining * 17620235 > 0) {
            int rampEnd = offset + remaining * 17620235;
            if (rampEnd > end) {
                rampEnd = end;
            }
            // As in the forward mixer, this add and the subtraction after the kernel together
            // lower remaining by the frames mixed.
            remaining += offset * -1585248605;
            // Stride -256 with a zero fraction keeps every frame on a whole sample, so one sample
            // is read per frame while stepping the index down.
            if (stride * 990720997 == -256 && (pos * -1432658827 & 0xff) == 0) {
                if (AudioSettings.stereo) {
                    // Stereo backward ramp, nearest sample. It also advances fracOffset by step
                    // per frame.
                    offset = mixStereoNearestBackwardWrap(0, ((SoundSample) sample).samples, buffer,
                            pos * -1432658827, offset, volLeft * 1090574079, volRight * -1522771813,
                            deltaLeft * 1690570677, deltaRight * 770004949, 0, rampEnd, limitPosition, this);
                } else {
                    // Mono backward ramp, nearest sample: one int per frame, volume taken from
                    // fracOffset and stored back there.
                    offset = mixStereoSegmentBackward(((SoundSample) sample).samples, buffer, pos * -1432658827,
                            offset, fracOffset * 1589903755, step * -2087901335, 0, rampEnd, limitPosition, this);
                }
            } else if (AudioSettings.stereo) {
                // Stereo backward ramp with interpolation, reading each pair as the index below
                // the position and the index at it.
                offset = interpolateStereoPadded(0, 0, ((SoundSample) sample).samples, buffer, pos * -1432658827,
                        offset, volLeft * 1090574079, volRight * -1522771813, deltaLeft * 1690570677,
                        deltaRight * 770004949, 0, rampEnd, limitPosition, this, stride * 990720997, edgeSample);
            } else {
                // Mono backward ramp with interpolation; stereo volumes are moved by their deltas
                // per frame to match.
                offset = interpolateMonoBackwardRamp(0, 0, ((SoundSample) sample).samples, buffer, pos * -1432658827,
                        offset, fracOffset * 1589903755, step * -2087901335, 0, rampEnd, limitPosition, this,
                        stride * 990720997, edgeSample);
            }
            remaining -= offset * -1585248605;
            // The kernel stopped before the ramp finished, at the limit or the end of the span;
            // return so the caller checks pos.
            if (remaining * 17620235 != 0) {
                return offset;
            }
            // The ramp is over; a true result from endRamp ends mixing for this span.
            if (endRamp(-14805426)) {
                return end;
            }
        }
        // Steady volume from here on, choosing nearest sample or interpolation by the same stride
        // and fraction test.
        if (stride * 990720997 == -256 && (pos * -1432658827 & 0xff) == 0) {
            if (AudioSettings.stereo) {
                // Stereo, nearest sample, fixed volumes, backward.
                return mixNearestStereoBackwardWrap(0, ((SoundSample) sample).samples, buffer, pos * -1432658827,
                        offset, volLeft * 1090574079, volRight * -1522771813, 0, end, limitPosition, this);
            }
            // Mono, nearest sample, fixed volume, backward.
            return mixNearestBackward(((SoundSample) sample).samples, buffer, pos * -1432658827, offset,
                    fracOffset * 1589903755, 0, end, limitPosition, this);
        }
        if (AudioSettings.stereo) {
            // Stereo backward interpolation at fixed volumes.
            return interpolateMonoReverseSegment(0, 0, ((SoundSample) sample).samples, buffer, pos * -1432658827,
                    offset, volLeft * 1090574079, volRight * -1522771813, 0, end, limitPosition, this,
                    stride * 990720997, edgeSample);
        }
        // Mono backward interpolation at fixed volume.
        return interpolateMonoForwardWrap(0, 0, ((SoundSample) sample).samples, buffer, pos * -1432658827, offset,
                fracOffset * 1589903755, 0, end, limitPosition, this, stride * 990720997, edgeSample);
    }

    /**
     * Mono kernel that adds one source sample per output int at a fixed volume, moving the index
     * forward by one each frame. It is used when the stride is exactly one sample. It returns the
     * offset reached and sets pos to the next unread sample index. The parameter named unused is
     * not read.
     */
    static int mixNearestForward(byte[] samples, int[] buffer, int position, int offset, int volume, int unused,
            int end, int limitPosition, SampleResampler stream) {
        int sampleIndex = position >> 8;
        int limitIndex = limitPosition >> 8;
        // The shift by 2 puts a raw sample on the same scale as the interpolating kernels'
        // 256-scaled value shifted right by 6.
        int amplitude = volume << 2;
        int stop;
        // One frame per source sample until the limit index, clipped to end. From index 3 with
        // limit index 10 and offset 0, stop is 7.
        if ((stop = offset + limitIndex - sampleIndex) > end) {
            stop = end;
        }
        // Unrolled by four: lowering stop by 3 lets the loop run only while four frames remain.
        // For stop 10 it mixes 0–3 and 4–7; the tail loop then does 8 and 9.
        stop -= 3;
        while (offset < stop) {
            buffer[offset++] += samples[sampleIndex++] * amplitude;
            buffer[offset++] += samples[sampleIndex++] * amplitude;
            buffer[offset++] += samples[sampleIndex++] * amplitude;
            buffer[offset++] += samples[sampleIndex++] * amplitude;
        }
        stop += 3;
        while (offset < stop) {
            buffer[offset++] += samples[sampleIndex++] * amplitude;
        }
        // pos is rebuilt with a zero fraction, so the nearest-sample test in the mixers stays true
        // on the next call. When the limit is reached it equals limitPosition, which callers treat
        // as crossed.
        stream.pos = (sampleIndex << 8) * 157455325;
        return offset;
    }

    /**
     * Stereo kernel, one source sample per frame, index moving down, with left and right volumes
     * ramping per channel. It is reached when the stride is minus one sample. It returns the frame
     * offset reached and writes volLeft, volRight, fracOffset and pos.
     */
    static int mixStereoRampBackward(int unused, byte[] samples, int[] buffer, int position, int offset,
            int leftVolume, int rightVolume, int leftStep, int rightStep, int unused2, int end, int limitPosition,
            SampleResampler stream) {
        int sampleIndex = position >> 8;
        int limitIndex = limitPosition >> 8;
        int leftAmplitude = leftVolume << 2;
        int rightAmplitude = rightVolume << 2;
        int leftAmplitudeStep = leftStep << 2;
        int rightAmplitudeStep = rightStep << 2;
        int stop;
        // Counts the indexes from the current one down to the limit index, both included. From
        // index 10 with limit index 4 that is 7 frames.
        if ((stop = offset + sampleIndex - (limitIndex - 1)) > end) {
            stop = end;
        }
        // Because the frame count is known before the loop, fracOffset is advanced by step for all
        // of them up front instead of after mixing.
        stream.fracOffset += stream.step * -2087901335 * (stop - offset) * -20931037;
        int index = offset << 1;
        int indexStop = stop << 1;
        // Four stereo frames use eight ints, so the unrolled loop needs index below indexStop
        // minus 6; the second loop does the last frames one at a time.
        indexStop -= 6;
        while (index < indexStop) {
            byte sample = samples[sampleIndex--];
            buffer[index++] += sample * leftAmplitude;
            leftAmplitude += leftAmplitudeStep;
            buffer[index++] += sample * rightAmplitude;
            rightAmplitude += rightAmplitudeStep;
            byte sample2 = samples[sampleIndex--];
            buffer[index++] += sample2 * leftAmplitude;
            leftAmplitude += leftAmplitudeStep;
            buffer[index++] += sample2 * rightAmplitude;
            rightAmplitude += rightAmplitudeStep;
            byte sample3 = samples[sampleIndex--];
            buffer[index++] += sample3 * leftAmplitude;
            leftAmplitude += leftAmplitudeStep;
            buffer[index++] += sample3 * rightAmplitude;
            rightAmplitude += rightAmplitudeStep;
            byte sample4 = samples[sampleIndex--];
            buffer[index++] += sample4 * leftAmplitude;
            leftAmplitude += leftAmplitudeStep;
            buffer[index++] += sample4 * rightAmplitude;
            rightAmplitude += rightAmplitudeStep;
        }
        indexStop += 6;
        while (index < indexStop) {
            byte sample = samples[sampleIndex--];
            buffer[index++] += sample * leftAmplitude;
            leftAmplitude += leftAmplitudeStep;
            buffer[index++] += sample * rightAmplitude;
            rightAmplitude += rightAmplitudeStep;
        }
        // The amplitudes were stepped at four times scale, so shifting right by 2 gives the ramped
        // volumes back in the stored form.
        stream.volLeft = (leftAmplitude >> 2) * 1131292927;
        stream.volRight = (rightAmplitude >> 2) * -1409299053;
        // pos ends one index below the limit index with a zero fraction, which is below
        // limitPosition, so callers see the start limit as crossed.
        stream.pos = (sampleIndex << 8) * 157455325;
        return index >> 1;
    }

    /**
     * Mono kernel, one source sample per frame with the index moving down, at fixed volume. It
     * returns the offset reached and rewrites pos from the final index.
     */
    static int mixNearestBackward(byte[] samples, int[] buffer, int position, int offset, int volume, int unused,
            int end, int limitPosition, SampleResampler stream) {
        int sampleIndex = position >> 8;
        int limitIndex = limitPosition >> 8;
        int amplitude = volume << 2;
        int stop;
        // Frames from the current index down to the limit index, both included, clipped to end.
        // From index 20 with limit index 16 that is 5.
        if ((stop = offset + sampleIndex - (limitIndex - 1)) > end) {
            stop = end;
        }
        // Unrolled by four; the tail loop handles up to three leftover frames.
        stop -= 3;
        while (offset < stop) {
            buffer[offset++] += samples[sampleIndex--] * amplitude;
            buffer[offset++] += samples[sampleIndex--] * amplitude;
            buffer[offset++] += samples[sampleIndex--] * amplitude;
            buffer[offset++] += samples[sampleIndex--] * amplitude;
        }
        stop += 3;
        while (offset < stop) {
            buffer[offset++] += samples[sampleIndex--] * amplitude;
        }
        // After the last frame the index sits one below the limit index, so pos is just under
        // limitPosition and the caller sees the crossing.
        stream.pos = (sampleIndex << 8) * 157455325;
        return offset;
    }

    /**
     * Stereo kernel, one source sample per frame with the index moving down, at fixed left and
     * right volumes. It returns the frame offset reached and writes pos. The parameters named
     * unused are not read.
     */
    static int mixNearestStereoBackwardWrap(int unused, byte[] samples, int[] buffer, int position, int offset,
            int leftVolume, int rightVolume, int unused2, int end, int limitPosition, SampleResampler stream) {
        int sampleIndex = position >> 8;
        int limitIndex = limitPosition >> 8;
        int leftAmplitude = leftVolume << 2;
        int rightAmplitude = rightVolume << 2;
        int stop;
        // Frames from the current index down to the limit index, both included, clipped to end.
        if ((stop = offset + sampleIndex - (limitIndex - 1)) > end) {
            stop = end;
        }
        int index = offset << 1;
        int indexStop = stop << 1;
        // Eight ints per four frames, hence the bound lowered by 6 for the unrolled loop.
        indexStop -= 6;
        while (index < indexStop) {
            byte sample = samples[sampleIndex--];
            buffer[index++] += sample * leftAmplitude;
            buffer[index++] += sample * rightAmplitude;
            byte sample2 = samples[sampleIndex--];
            buffer[index++] += sample2 * leftAmplitude;
            buffer[index++] += sample2 * rightAmplitude;
            byte sample3 = samples[sampleIndex--];
            buffer[index++] += sample3 * leftAmplitude;
            buffer[index++] += sample3 * rightAmplitude;
            byte sample4 = samples[sampleIndex--];
            buffer[index++] += sample4 * leftAmplitude;
            buffer[index++] += sample4 * rightAmplitude;
        }
        indexStop += 6;
        while (index < indexStop) {
            byte sample = samples[sampleIndex--];
            buffer[index++] += sample * leftAmplitude;
            buffer[index++] += sample * rightAmplitude;
        }
        // pos ends one index below the limit index with a zero fraction.
        stream.pos = (sampleIndex << 8) * 157455325;
        return index >> 1;
    }

    /**
     * Copies the loop start, loop end and ping-pong flag from the sample and stores stride, total
     * and extra in their encoded form. Position starts at sample zero, and updateVolumes runs only
     * after every field is set.
     */
    SampleResampler(SoundSample sample, int stride, int total, int extra) {
        this.sample = sample;
        loopStart = sample.loopStart * 242193973;
        loopEnd = sample.loopEnd * -666117987;
        pingPong = sample.pingPong;
        this.stride = stride * -1556753939;
        this.total = total * 1028421417;
        this.extra = extra * 1196961491;
        pos = 0;
        updateVolumes(1557462923);
    }

    /**
     * Stereo, one source sample per frame, index moving down, fixed volumes; the same body as
     * mixNearestStereoBackwardWrap. It returns the frame offset reached and writes pos.
     */
    static int mixStereoSteadyBackward(int unused, byte[] samples, int[] buffer, int position, int offset,
            int leftVolume, int rightVolume, int unused2, int end, int limitPosition, SampleResampler stream) {
        int sampleIndex = position >> 8;
        int limitIndex = limitPosition >> 8;
        int leftAmplitude = leftVolume << 2;
        int rightAmplitude = rightVolume << 2;
        int stop;
        // Counts the indexes from the current one down to the limit index, both included, clipped
        // to end.
        if ((stop = offset + sampleIndex - (limitIndex - 1)) > end) {
            stop = end;
        }
        int index = offset << 1;
        int indexStop = stop << 1;
        indexStop -= 6;
        while (index < indexStop) {
            byte sample = samples[sampleIndex--];
            buffer[index++] += sample * leftAmplitude;
            buffer[index++] += sample * rightAmplitude;
            byte sample2 = samples[sampleIndex--];
            buffer[index++] += sample2 * leftAmplitude;
            buffer[index++] += sample2 * rightAmplitude;
            byte sample3 = samples[sampleIndex--];
            buffer[index++] += sample3 * leftAmplitude;
            buffer[index++] += sample3 * rightAmplitude;
            byte sample4 = samples[sampleIndex--];
            buffer[index++] += sample4 * leftAmplitude;
            buffer[index++] += sample4 * rightAmplitude;
        }
        indexStop += 6;
        while (index < indexStop) {
            byte sample = samples[sampleIndex--];
            buffer[index++] += sample * leftAmplitude;
            buffer[index++] += sample * rightAmplitude;
        }
        // pos is left one sample below the limit index with no fraction.
        stream.pos = (sampleIndex << 8) * 157455325;
        return index >> 1;
    }

    /**
     * Mono interpolation at fixed volume with stop counts built for a negative rate, the call
     * mixBackwardLoop makes for the steady mono path. Each sample is blended from the index below
     * the position toward the index at it. It returns the offset reached and writes pos.
     */
    static int interpolateMonoForwardWrap(int unused, int unused2, byte[] samples, int[] buffer, int position,
            int offset, int volume, int unused3, int end, int limitPosition, SampleResampler stream, int rate,
            int edgeSample) {
        int stop;
        // Frames while the lower read index stays at or above the limit index. From position 1024
        // to limit 256 at rate -256 that is 3.
        if (rate == 0 || (stop = offset + (limitPosition + 256 - position + rate) / rate) > end) {
            stop = end;
        }
        while (offset < stop) {
            int sampleIndex = position >> 8;
            // The lower index of the pair, one below the position's whole part.
            byte sample = samples[sampleIndex - 1];
            buffer[offset++] += ((sample << 8) + (samples[sampleIndex] - sample) * (position & 0xff)) * volume >> 6;
            position += rate;
        }
        // One more stretch while position is still at or above limitPosition: it uses edgeSample
        // as the sample below the limit.
        if (rate == 0 || (stop = offset + (limitPosition - position + rate) / rate) > end) {
            stop = end;
        }
        while (offset < stop) {
            // Blends from edgeSample toward the sample at the position, by the fraction byte.
            buffer[offset++] += ((edgeSample << 8) + (samples[position >> 8] - edgeSample) * (position & 0xff))
                    * volume >> 6;
            position += rate;
        }
        // pos is written after the last step, below limitPosition if the limit was reached.
        stream.pos = position * 157455325;
        return offset;
    }

    /**
     * Stereo kernel, one source sample per frame with the index moving up, with per-channel volume
     * ramps. It returns the frame offset reached and writes volLeft, volRight, fracOffset and pos.
     */
    static int mixStereoRampForward(int unused, byte[] samples, int[] buffer, int position, int offset,
            int leftVolume, int rightVolume, int leftStep, int rightStep, int unused2, int end, int limitPosition,
            SampleResampler stream) {
        int sampleIndex = position >> 8;
        int limitIndex = limitPosition >> 8;
        int leftAmplitude = leftVolume << 2;
        int rightAmplitude = rightVolume << 2;
        int leftAmplitudeStep = leftStep << 2;
        int rightAmplitudeStep = rightStep << 2;
        int stop;
        // Frames until the limit index, clipped to end. From index 5 with limit index 9, four
        // frames.
        if ((stop = offset + limitIndex - sampleIndex) > end) {
            stop = end;
        }
        // fracOffset is advanced by step for all the counted frames before mixing.
        stream.fracOffset += stream.step * -2087901335 * (stop - offset) * -20931037;
        int index = offset << 1;
        int indexStop = stop << 1;
        // Unrolled by four frames (eight ints); the loop below finishes the rest.
        indexStop -= 6;
        while (index < indexStop) {
            byte sample = samples[sampleIndex++];
            buffer[index++] += sample * leftAmplitude;
            leftAmplitude += leftAmplitudeStep;
            buffer[index++] += sample * rightAmplitude;
            rightAmplitude += rightAmplitudeStep;
            byte sample2 = samples[sampleIndex++];
            buffer[index++] += sample2 * leftAmplitude;
            leftAmplitude += leftAmplitudeStep;
            buffer[index++] += sample2 * rightAmplitude;
            rightAmplitude += rightAmplitudeStep;
            byte sample3 = samples[sampleIndex++];
            buffer[index++] += sample3 * leftAmplitude;
            leftAmplitude += leftAmplitudeStep;
            buffer[index++] += sample3 * rightAmplitude;
            rightAmplitude += rightAmplitudeStep;
            byte sample4 = samples[sampleIndex++];
            buffer[index++] += sample4 * leftAmplitude;
            leftAmplitude += leftAmplitudeStep;
            buffer[index++] += sample4 * rightAmplitude;
            rightAmplitude += rightAmplitudeStep;
        }
        indexStop += 6;
        while (index < indexStop) {
            byte sample = samples[sampleIndex++];
            buffer[index++] += sample * leftAmplitude;
            leftAmplitude += leftAmplitudeStep;
            buffer[index++] += sample * rightAmplitude;
            rightAmplitude += rightAmplitudeStep;
        }
        // Amplitudes were stepped at four times scale; shifting right by 2 gives the stored volume
        // form back.
        stream.volLeft = (leftAmplitude >> 2) * 1131292927;
        stream.volRight = (rightAmplitude >> 2) * -1409299053;
        stream.pos = (sampleIndex << 8) * 157455325;
        return index >> 1;
    }

    /**
     * Mono kernel, one source sample per frame with the index moving up, with a per-frame volume
     * ramp taken from fracOffset and step. It returns the offset reached and writes fracOffset,
     * pos and both stereo volumes.
     */
    static int mixMonoRampForward(byte[] samples, int[] buffer, int position, int offset, int volume,
            int volumeStep, int unused, int end, int limitPosition, SampleResampler stream) {
        int sampleIndex = position >> 8;
        int limitIndex = limitPosition >> 8;
        int amplitude = volume << 2;
        int amplitudeStep = volumeStep << 2;
        int stop;
        // Frames until the limit index, clipped to end.
        if ((stop = offset + limitIndex - sampleIndex) > end) {
            stop = end;
        }
        // The stereo volumes are moved by their deltas for the counted frames up front, matching
        // the mono ramp.
        stream.volLeft += stream.deltaLeft * 1690570677 * (stop - offset) * 1131292927;
        stream.volRight += stream.deltaRight * 770004949 * (stop - offset) * -1409299053;
        // Unrolled by four frames; the tail loop does up to three more.
        stop -= 3;
        while (offset < stop) {
            buffer[offset++] += samples[sampleIndex++] * amplitude;
            amplitude += amplitudeStep;
            buffer[offset++] += samples[sampleIndex++] * amplitude;
            amplitude += amplitudeStep;
            buffer[offset++] += samples[sampleIndex++] * amplitude;
            amplitude += amplitudeStep;
            buffer[offset++] += samples[sampleIndex++] * amplitude;
            amplitude += amplitudeStep;
        }
        stop += 3;
        while (offset < stop) {
            buffer[offset++] += samples[sampleIndex++] * amplitude;
            amplitude += amplitudeStep;
        }
        // The final mono volume goes back into fracOffset, the field the mono paths read as their
        // volume.
        stream.fracOffset = (amplitude >> 2) * -20931037;
        stream.pos = (sampleIndex << 8) * 157455325;
        return offset;
    }

    /**
     * Stereo kernel, one source sample per frame with the index moving up, ramping left and right
     * volumes. mixForwardLoop calls it for the nearest-sample stereo ramp. It returns the frame
     * offset reached and writes volLeft, volRight, fracOffset and pos.
     */
    static int mixStereoNearestForwardWrap(int unused, byte[] samples, int[] buffer, int position, int offset,
            int leftVolume, int rightVolume, int leftStep, int rightStep, int unused2, int end, int limitPosition,
            SampleResampler stream) {
        int sampleIndex = position >> 8;
        int limitIndex = limitPosition >> 8;
        int leftAmplitude = leftVolume << 2;
        int rightAmplitude = rightVolume << 2;
        int leftAmplitudeStep = leftStep << 2;
        int rightAmplitudeStep = rightStep << 2;
        int stop;
        // Frames until the limit index, clipped to end.
        if ((stop = offset + limitIndex - sampleIndex) > end) {
            stop = end;
        }
        // fracOffset moves by step for every frame counted above, before any are mixed.
        stream.fracOffset += stream.step * -2087901335 * (stop - offset) * -20931037;
        int index = offset << 1;
        int indexStop = stop << 1;
        // Eight ints per four frames, so the unrolled loop stops 6 short of indexStop.
        indexStop -= 6;
        while (index < indexStop) {
            byte sample = samples[sampleIndex++];
            buffer[index++] += sample * leftAmplitude;
            leftAmplitude += leftAmplitudeStep;
            buffer[index++] += sample * rightAmplitude;
            rightAmplitude += rightAmplitudeStep;
            byte sample2 = samples[sampleIndex++];
            buffer[index++] += sample2 * leftAmplitude;
            leftAmplitude += leftAmplitudeStep;
            buffer[index++] += sample2 * rightAmplitude;
            rightAmplitude += rightAmplitudeStep;
            byte sample3 = samples[sampleIndex++];
            buffer[index++] += sample3 * leftAmplitude;
            leftAmplitude += leftAmplitudeStep;
            buffer[index++] += sample3 * rightAmplitude;
            rightAmplitude += rightAmplitudeStep;
            byte sample4 = samples[sampleIndex++];
            buffer[index++] += sample4 * leftAmplitude;
            leftAmplitude += leftAmplitudeStep;
            buffer[index++] += sample4 * rightAmplitude;
            rightAmplitude += rightAmplitudeStep;
        }
        indexStop += 6;
        while (index < indexStop) {
            byte sample = samples[sampleIndex++];
            buffer[index++] += sample * leftAmplitude;
            leftAmplitude += leftAmplitudeStep;
            buffer[index++] += sample * rightAmplitude;
            rightAmplitude += rightAmplitudeStep;
        }
        // Ramped amplitudes shifted back down by 2 into the stored volume form.
        stream.volLeft = (leftAmplitude >> 2) * 1131292927;
        stream.volRight = (rightAmplitude >> 2) * -1409299053;
        // A zero fraction is written, so the mixer's nearest-sample test still holds on the next
        // pass.
        stream.pos = (sampleIndex << 8) * 157455325;
        return index >> 1;
    }

    /**
     * Mono kernel, one source sample per output int with the index moving down, with a volume ramp
     * from fracOffset and step. mixBackwardLoop calls it for the nearest-sample mono ramp. It
     * returns the offset reached and writes fracOffset, pos and both stereo volumes.
     */
    static int mixStereoSegmentBackward(byte[] samples, int[] buffer, int position, int offset, int volume,
            int volumeStep, int unused, int end, int limitPosition, SampleResampler stream) {
        int sampleIndex = position >> 8;
        int limitIndex = limitPosition >> 8;
        int amplitude = volume << 2;
        int amplitudeStep = volumeStep << 2;
        int stop;
        // Counts the indexes from the current one down to the limit index, both included, clipped
        // to end.
        if ((stop = offset + sampleIndex - (limitIndex - 1)) > end) {
            stop = end;
        }
        // Both stereo volumes are advanced by their deltas for every counted frame before mixing.
        stream.volLeft += stream.deltaLeft * 1690570677 * (stop - offset) * 1131292927;
        stream.volRight += stream.deltaRight * 770004949 * (stop - offset) * -1409299053;
        // Unrolled by four; the tail loop finishes up to three frames.
        stop -= 3;
        while (offset < stop) {
            buffer[offset++] += samples[sampleIndex--] * amplitude;
            amplitude += amplitudeStep;
            buffer[offset++] += samples[sampleIndex--] * amplitude;
            amplitude += amplitudeStep;
            buffer[offset++] += samples[sampleIndex--] * amplitude;
            amplitude += amplitudeStep;
            buffer[offset++] += samples[sampleIndex--] * amplitude;
            amplitude += amplitudeStep;
        }
        stop += 3;
        while (offset < stop) {
            buffer[offset++] += samples[sampleIndex--] * amplitude;
            amplitude += amplitudeStep;
        }
        // The mono volume reached, shifted back from four times scale, goes into fracOffset.
        stream.fracOffset = (amplitude >> 2) * -20931037;
        stream.pos = (sampleIndex << 8) * 157455325;
        return offset;
    }

    /**
     * Stereo kernel, one source sample per frame with the index moving down, with per-channel
     * volume ramps. mixBackwardLoop calls it for the nearest-sample stereo ramp. It returns the
     * frame offset reached and writes volLeft, volRight, fracOffset and pos.
     */
    static int mixStereoNearestBackwardWrap(int unused, byte[] samples, int[] buffer, int position, int offset,
            int leftVolume, int rightVolume, int leftStep, int rightStep, int unused2, int end, int limitPosition,
            SampleResampler stream) {
        int sampleIndex = position >> 8;
        int limitIndex = limitPosition >> 8;
        int leftAmplitude = leftVolume << 2;
        int rightAmplitude = rightVolume << 2;
        int leftAmplitudeStep = leftStep << 2;
        int rightAmplitudeStep = rightStep << 2;
        int stop;
        // Counts the indexes from the current one down to the limit index, both included, clipped
        // to end.
        if ((stop = offset + sampleIndex - (limitIndex - 1)) > end) {
            stop = end;
        }
        // fracOffset is advanced by step for the counted frames up front.
        stream.fracOffset += stream.step * -2087901335 * (stop - offset) * -20931037;
        int index = offset << 1;
        int indexStop = stop << 1;
        indexStop -= 6;
        while (index < indexStop) {
            byte sample = samples[sampleIndex--];
            buffer[index++] += sample * leftAmplitude;
            leftAmplitude += leftAmplitudeStep;
            buffer[index++] += sample * rightAmplitude;
            rightAmplitude += rightAmplitudeStep;
            byte sample2 = samples[sampleIndex--];
            buffer[index++] += sample2 * leftAmplitude;
            leftAmplitude += leftAmplitudeStep;
            buffer[index++] += sample2 * rightAmplitude;
            rightAmplitude += rightAmplitudeStep;
            byte sample3 = samples[sampleIndex--];
            buffer[index++] += sample3 * leftAmplitude;
            leftAmplitude += leftAmplitudeStep;
            buffer[index++] += sample3 * rightAmplitude;
            rightAmplitude += rightAmplitudeStep;
            byte sample4 = samples[sampleIndex--];
            buffer[index++] += sample4 * leftAmplitude;
            leftAmplitude += leftAmplitudeStep;
            buffer[index++] += sample4 * rightAmplitude;
            rightAmplitude += rightAmplitudeStep;
        }
        indexStop += 6;
        while (index < indexStop) {
            byte sample = samples[sampleIndex--];
            buffer[index++] += sample * leftAmplitude;
            leftAmplitude += leftAmplitudeStep;
            buffer[index++] += sample * rightAmplitude;
            rightAmplitude += rightAmplitudeStep;
        }
        // Volumes come back from four times scale by shifting right by 2.
        stream.volLeft = (leftAmplitude >> 2) * 1131292927;
        stream.volRight = (rightAmplitude >> 2) * -1409299053;
        // pos ends one index below the limit index, so callers see the start limit as crossed.
        stream.pos = (sampleIndex << 8) * 157455325;
        return index >> 1;
    }

    /**
     * Mono kernel with linear interpolation and a per-frame volume ramp for a forward rate.
     * mixForwardLoop calls it with fracOffset as volume and step as its change. It returns the
     * offset reached and writes fracOffset, pos and both stereo volumes.
     */
    static int interpolateMonoRamp(int unused, int unused2, byte[] samples, int[] buffer, int position, int offset,
            int volume, int volumeStep, int unused3, int end, int limitPosition, SampleResampler stream, int rate,
            int edgeSample) {
        // The stereo volumes lose their deltas times the start offset here and gain them times the
        // final offset at the end, a net move of one delta per frame mixed.
        stream.volLeft -= stream.deltaLeft * 1690570677 * offset * 1131292927;
        stream.volRight -= stream.deltaRight * 770004949 * offset * -1409299053;
        int stop;
        // Frames whose next-sample read stays below the limit index. From position 900 toward
        // limit 1024 at rate 256, (1024 - 900 + 256 - 257) / 256 = 0, so none; the loop below then
        // takes that frame.
        if (rate == 0 || (stop = offset + (limitPosition - position + rate - 257) / rate) > end) {
            stop = end;
        }
        while (offset < stop) {
            int sampleIndex = position >> 8;
            byte sample = samples[sampleIndex];
            // Sample plus its difference to the next one times the fraction byte, then volume
            // applied and shifted right by 6.
            buffer[offset++] += ((sample << 8) + (samples[sampleIndex + 1] - sample) * (position & 0xff)) * volume
                    >> 6;
            volume += volumeStep;
            position += rate;
        }
        // Frames still below limitPosition. In the same case, (1024 - 900 + 255) / 256 = 1.
        if (rate == 0 || (stop = offset + (limitPosition - position + rate - 1) / rate) > end) {
            stop = end;
        }
        while (offset < stop) {
            byte sample = samples[position >> 8];
            // The last sample before the limit is blended toward edgeSample instead of a read past
            // the limit.
            buffer[offset++] += ((sample << 8) + (edgeSample - sample) * (position & 0xff)) * volume >> 6;
            volume += volumeStep;
            position += rate;
        }
        stream.volLeft += stream.deltaLeft * 1690570677 * offset * 1131292927;
        stream.volRight += stream.deltaRight * 770004949 * offset * -1409299053;
        // The ramped mono volume is stored into fracOffset for the next call.
        stream.fracOffset = volume * -20931037;
        stream.pos = position * 157455325;
        return offset;
    }

    /**
     * Mono kernel, one source sample per frame with the index moving up, with a volume ramp.
     * mixForwardLoop calls it with fracOffset and step when the stride is one sample. It returns
     * the offset reached and writes fracOffset, pos and both stereo volumes.
     */
    static int mixMonoSegmentForward(byte[] samples, int[] buffer, int position, int offset, int volume,
            int volumeStep, int unused, int end, int limitPosition, SampleResampler stream) {
        int sampleIndex = position >> 8;
        int limitIndex = limitPosition >> 8;
        int amplitude = volume << 2;
        int amplitudeStep = volumeStep << 2;
        int stop;
        // Frames until the limit index, clipped to end.
        if ((stop = offset + limitIndex - sampleIndex) > end) {
            stop = end;
        }
        // Stereo volumes are advanced by delta times the counted frames before mixing.
        stream.volLeft += stream.deltaLeft * 1690570677 * (stop - offset) * 1131292927;
        stream.volRight += stream.deltaRight * 770004949 * (stop - offset) * -1409299053;
        // Unrolled by four; up to three frames are left for the tail loop.
        stop -= 3;
        while (offset < stop) {
            buffer[offset++] += samples[sampleIndex++] * amplitude;
            amplitude += amplitudeStep;
            buffer[offset++] += samples[sampleIndex++] * amplitude;
            amplitude += amplitudeStep;
            buffer[offset++] += samples[sampleIndex++] * amplitude;
            amplitude += amplitudeStep;
            buffer[offset++] += samples[sampleIndex++] * amplitude;
            amplitude += amplitudeStep;
        }
        stop += 3;
        while (offset < stop) {
            buffer[offset++] += samples[sampleIndex++] * amplitude;
            amplitude += amplitudeStep;
        }
        // The final mono amplitude, shifted back by 2, becomes the stored mono volume.
        stream.fracOffset = (amplitude >> 2) * -20931037;
        stream.pos = (sampleIndex << 8) * 157455325;
        return offset;
    }

    /**
     * Mono kernel with linear interpolation and a volume ramp, with stop counts for a negative
     * rate. mixBackwardLoop calls it for the interpolating mono ramp. It returns the offset
     * reached and writes fracOffset, pos and both stereo volumes.
     */
    static int interpolateMonoBackwardRamp(int unused, int unused2, byte[] samples, int[] buffer, int position,
            int offset, int volume, int volumeStep, int unused3, int end, int limitPosition, SampleResampler stream,
            int rate, int edgeSample) {
        // Subtracting the deltas times the start offset here and adding them times the final
        // offset later moves the stereo volumes by one delta per frame mixed.
        stream.volLeft -= stream.deltaLeft * 1690570677 * offset * 1131292927;
        stream.volRight -= stream.deltaRight * 770004949 * offset * -1409299053;
        int stop;
        // Frames while the lower read index stays at or above the limit index.
        if (rate == 0 || (stop = offset + (limitPosition + 256 - position + rate) / rate) > end) {
            stop = end;
        }
        while (offset < stop) {
            int sampleIndex = position >> 8;
            // Reads the pair from the index below the position up to the index at it.
            byte sample = samples[sampleIndex - 1];
            buffer[offset++] += ((sample << 8) + (samples[sampleIndex] - sample) * (position & 0xff)) * volume >> 6;
            volume += volumeStep;
            position += rate;
        }
        // Frames left before position drops below limitPosition; these use edgeSample as the
        // sample below.
        if (rate == 0 || (stop = offset + (limitPosition - position + rate) / rate) > end) {
            stop = end;
        }
        while (offset < stop) {
            // Blends from edgeSample toward the sample at the position.
            buffer[offset++] += ((edgeSample << 8) + (samples[position >> 8] - edgeSample) * (position & 0xff))
                    * volume >> 6;
            volume += volumeStep;
            position += rate;
        }
        stream.volLeft += stream.deltaLeft * 1690570677 * offset * 1131292927;
        stream.volRight += stream.deltaRight * 770004949 * offset * -1409299053;
        // The mono volume reached is stored back in fracOffset.
        stream.fracOffset = volume * -20931037;
        stream.pos = position * 157455325;
        return offset;
    }

    /**
     * The same body as interpolateMonoBackwardRamp: mono interpolation with a volume ramp and stop
     * counts for a negative rate. It returns the offset reached and writes fracOffset, pos and
     * both stereo volumes.
     */
    static int interpolateMonoRampBackward(int unused, int unused2, byte[] samples, int[] buffer, int position,
            int offset, int volume, int volumeStep, int unused3, int end, int limitPosition, SampleResampler stream,
            int rate, int edgeSample) {
        // Net effect with the additions at the end: stereo volumes move by one delta per frame
        // mixed.
        stream.volLeft -= stream.deltaLeft * 1690570677 * offset * 1131292927;
        stream.volRight -= stream.deltaRight * 770004949 * offset * -1409299053;
        int stop;
        // Frames while the lower read index stays at or above the limit index.
        if (rate == 0 || (stop = offset + (limitPosition + 256 - position + rate) / rate) > end) {
            stop = end;
        }
        while (offset < stop) {
            int sampleIndex = position >> 8;
            byte sample = samples[sampleIndex - 1];
            buffer[offset++] += ((sample << 8) + (samples[sampleIndex] - sample) * (position & 0xff)) * volume >> 6;
            volume += volumeStep;
            position += rate;
        }
        // Frames left while position is still at or above limitPosition.
        if (rate == 0 || (stop = offset + (limitPosition - position + rate) / rate) > end) {
            stop = end;
        }
        while (offset < stop) {
            // The frame at the limit pairs edgeSample with the sample at the position.
            buffer[offset++] += ((edgeSample << 8) + (samples[position >> 8] - edgeSample) * (position & 0xff))
                    * volume >> 6;
            volume += volumeStep;
            position += rate;
        }
        stream.volLeft += stream.deltaLeft * 1690570677 * offset * 1131292927;
        stream.volRight += stream.deltaRight * 770004949 * offset * -1409299053;
        stream.fracOffset = volume * -20931037;
        stream.pos = position * 157455325;
        return offset;
    }

    /**
     * Fills count frames from start with this sound, moving through loops as set by loopStart,
     * loopEnd, pingPong and repeatCount. It returns once the span is full or the sound has ended.
     * The three entry points share one body and are synchronized, so only one of them runs on a
     * given instance at a time.
     */
    @Override
    public synchronized void mixSamples(int[] buffer, int start, int count) {
        // With total and remaining both zero, the whole span goes to skip without touching the
        // buffer.
        if (total * 1911690521 == 0 && remaining * 17620235 == 0) {
            skip(count);
            return;
        }
        // Loop bounds are turned from sample indexes into 8.8 positions so they compare directly
        // with pos.
        int loopStartPos = loopStart * -669604683 << 8;
        int loopEndPos = loopEnd * -2035818853 << 8;
        // One past the last sample in 8.8 form: a sample array of 100 bytes gives 25600.
        int sampleEnd = ((SoundSample) sample).samples.length << 8;
        int loopLength = loopEndPos - loopStartPos;
        // An empty or inverted loop cannot be repeated, so the repeat count is cleared and only
        // the one-shot path at the end runs.
        if (loopLength <= 0) {
            repeatCount = 0;
        }
        int offset = start;
        int end = count + start;
        // A position before the start can only be recovered when moving forward: it is reset to
        // zero. Otherwise the stream is finished and unlinked with nothing mixed.
        if (pos * -1432658827 < 0) {
            if (stride * 990720997 <= 0) {
                finish((byte) -109);
                unlink(15758968);
                return;
            }
            pos = 0;
        }
        // A position at or past the end with a forward or zero stride ends the stream. A backward
        // stride restarts from the last sample instead: length 100 gives (25600 - 1), index 99
        // with fraction 255.
        if (pos * -1432658827 >= sampleEnd) {
            if (stride * 990720997 >= 0) {
                finish((byte) -62);
                unlink(107716531);
                return;
            }
            pos = (sampleEnd - 1) * 157455325;
        }
        // A negative repeat count loops without end.
        if (repeatCount * -1174173355 < 0) {
            // Ping-pong looping bounces between the bounds, reversing stride at each one.
            if (pingPong) {
                // Starting while moving backward: mix down to the loop start first, with the loop
                // start sample as edge because a bounce there repeats it.
                if (stride * 990720997 < 0) {
                    offset = mixBackwardLoop(buffer, offset, loopStartPos, end,
                            ((SoundSample) sample).samples[loopStart * -669604683]);
                    // pos still at or above the loop start means the span filled before the bound,
                    // so there is nothing more to do this call.
                    if (pos * -1432658827 >= loopStartPos) {
                        return;
                    }
                    // Reflects the overshoot back inside the loop: loopStartPos 512 and pos 500
                    // give 1024 - 1 - 500 = 523.
                    pos = (loopStartPos + loopStartPos - 1 - pos * -1432658827) * 157455325;
                    // Reverses direction for the next leg; negating the stored value negates the
                    // decoded stride.
                    stride = -(stride * 1);
                }
                while (true) {
                    // Forward leg to the loop end, with the last sample inside the loop as edge
                    // because the bounce returns over it. The returned offset becomes the start of
                    // the backward leg.
                    int mixed = mixForwardLoop(buffer, offset, loopEndPos, end,
                            ((SoundSample) sample).samples[loopEnd * -2035818853 - 1]);
                    // Not past the loop end means the span is full, so return.
                    if (pos * -1432658827 < loopEndPos) {
                        return;
                    }
                    // Mirrors the overshoot about the loop end: loopEndPos 2048 and pos 2050 give
                    // 4096 - 1 - 2050 = 2045.
                    pos = (loopEndPos + loopEndPos - 1 - pos * -1432658827) * 157455325;
                    stride = -(stride * 1);
                    // Backward leg back to the loop start, after which the loop repeats until a
                    // leg stops short of its bound.
                    offset = mixBackwardLoop(buffer, mixed, loopStartPos, end,
                            ((SoundSample) sample).samples[loopStart * -669604683]);
                    if (pos * -1432658827 >= loopStartPos) {
                        return;
                    }
                    pos = (loopStartPos + loopStartPos - 1 - pos * -1432658827) * 157455325;
                    stride = -(stride * 1);
                }
            }
            // Wrapping loop while moving backward: mix down to the loop start. The edge is the
            // loop end's last sample because after the wrap that sample follows the loop start.
            if (stride * 990720997 < 0) {
                while (true) {
                    offset = mixBackwardLoop(buffer, offset, loopStartPos, end,
                            ((SoundSample) sample).samples[loopEnd * -2035818853 - 1]);
                    // The span filled before the loop start was reached.
                    if (pos * -1432658827 >= loopStartPos) {
                        return;
                    }
                    // Wraps an undershoot back to the top of the loop, keeping the overshoot
                    // modulo the loop length. loopEndPos 1280, loopLength 1024 and pos 250 give
                    // 1279 - (1029 % 1024) = 1274.
                    pos = (loopEndPos - 1 - (loopEndPos - 1 - pos * -1432658827) % loopLength) * 157455325;
                }
            }
            while (true) {
                // Wrapping loop moving forward. The edge is the loop start sample because it
                // follows the loop end after the wrap.
                offset = mixForwardLoop(buffer, offset, loopEndPos, end,
                        ((SoundSample) sample).samples[loopStart * -669604683]);
                // Not past the loop end means the buffer span is full.
                if (pos * -1432658827 < loopEndPos) {
                    return;
                }
                // Wraps past the loop end back into the loop: loopStartPos 256, loopLength 1024
                // and pos 1300 give 256 + 1044 % 1024 = 276.
                pos = (loopStartPos + (pos * -1432658827 - loopStartPos) % loopLength) * 157455325;
            }
        }
        // Counted looping: breaking out of this block skips to the one-shot mix at the end, which
        // plays out to the sound's start or end.
        repeats: {
            if (repeatCount * -1174173355 > 0) {
                // Ping-pong with a count: every bounce uses one repeat, and the count reaching
                // zero leaves the loop in whatever direction the last bounce set.
                if (pingPong) {
                    if (stride * 990720997 < 0) {
                        // Initial backward leg to the loop start when the stride is negative; the
                        // start sample is the edge because the bounce repeats it.
                        offset = mixBackwardLoop(buffer, offset, loopStartPos, end,
                                ((SoundSample) sample).samples[loopStart * -669604683]);
                        if (pos * -1432658827 >= loopStartPos) {
                            return;
                        }
                        // Reflects about the loop start and turns the stride forward.
                        pos = (loopStartPos + loopStartPos - 1 - pos * -1432658827) * 157455325;
                        stride = -(stride * 1);
                        // Lowers the repeat count for this bounce; if that used the last repeat,
                        // the sound plays forward to its end.
                        if ((repeatCount -= -2001720323) * -1174173355 == 0) {
                            break repeats;
                        }
                    }
                    do {
                        // Forward leg to the loop end, bouncing on its last sample.
                        offset = mixForwardLoop(buffer, offset, loopEndPos, end,
                                ((SoundSample) sample).samples[loopEnd * -2035818853 - 1]);
                        if (pos * -1432658827 < loopEndPos) {
                            return;
                        }
                        // Mirrors about the loop end and turns the stride backward.
                        pos = (loopEndPos + loopEndPos - 1 - pos * -1432658827) * 157455325;
                        stride = -(stride * 1);
                        // Last repeat used at the top bound: break to play backward to the sound's
                        // start.
                        if ((repeatCount -= -2001720323) * -1174173355 == 0) {
                            break;
                        }
                        // Backward leg to the loop start within the same repeat cycle.
                        offset = mixBackwardLoop(buffer, offset, loopStartPos, end,
                                ((SoundSample) sample).samples[loopStart * -669604683]);
                        if (pos * -1432658827 >= loopStartPos) {
                            return;
                        }
                        // Reflects about the loop start; the loop condition then spends one more
                        // repeat.
                        pos = (loopStartPos + loopStartPos - 1 - pos * -1432658827) * 157455325;
                        stride = -(stride * 1);
                    } while ((repeatCount -= -2001720323) * -1174173355 != 0);
                } else {
                    // Counted wrapping loop while moving backward; the loop end's last sample is
                    // the edge because it follows the start after a wrap.
                    if (stride * 990720997 < 0) {
                        while (true) {
                            offset = mixBackwardLoop(buffer, offset, loopStartPos, end,
                                    ((SoundSample) sample).samples[loopEnd * -2035818853 - 1]);
                            // The span filled before the loop start.
                            if (pos * -1432658827 >= loopStartPos) {
                                return;
                            }
                            // Whole loop lengths the position has fallen below the loop end. Since
                            // pos is below loopStartPos, this is at least 1. loopEndPos 1280,
                            // loopLength 1024 and pos 250 give 1029 / 1024 = 1.
                            int loops = (loopEndPos - 1 - pos * -1432658827) / loopLength;
                            // If that uses up the remaining repeats, pos is moved up by exactly
                            // those repeats, the count is cleared and the sound plays out backward
                            // from there.
                            if (loops >= repeatCount * -1174173355) {
                                pos += loopLength * (repeatCount * -1174173355) * 157455325;
                                repeatCount = 0;
                                break repeats;
                            }
                            // Otherwise pos is moved up by the wraps taken and the count lowered
                            // by the same number.
                            pos += loopLength * loops * 157455325;
                            repeatCount -= loops * -2001720323;
                        }
                    }
                    while (true) {
                        // Counted wrapping loop moving forward, with the loop start sample as
                        // edge.
                        offset = mixForwardLoop(buffer, offset, loopEndPos, end,
                                ((SoundSample) sample).samples[loopStart * -669604683]);
                        // The span filled before the loop end.
                        if (pos * -1432658827 < loopEndPos) {
                            return;
                        }
                        // Whole loop lengths the position is past the loop start; at least 1
                        // because pos is at or past loopEndPos. Loop start 256, length 1024 and
                        // pos 2400 give 2144 / 1024 = 2.
                        int loops = (pos * -1432658827 - loopStartPos) / loopLength;
                        // Repeats used up: move back by only the remaining repeats, clear the
                        // count and let the sound play forward past the loop end.
                        if (loops >= repeatCount * -1174173355) {
                            pos -= loopLength * (repeatCount * -1174173355) * 157455325;
                            repeatCount = 0;
                            break;
                        }
                        // Otherwise move back by the wraps taken and lower the count by that many.
                        pos -= loopLength * loops * 157455325;
                        repeatCount -= loops * -2001720323;
                    }
                }
            }
        }
        // One-shot tail: no repeats left or none set, so the sound runs to its start or end with 0
        // as the edge, fading the last frame toward silence.
        if (stride * 990720997 < 0) {
            mixBackwardLoop(buffer, offset, 0, end, 0);
            // Passing the first sample finishes the stream. pos is clamped below zero first, so a
            // later call with a backward stride takes the early finish branch.
            if (pos * -1432658827 < 0) {
                pos = -157455325;
                finish((byte) -101);
                unlink(1431909723);
            }
        } else {
            mixForwardLoop(buffer, offset, sampleEnd, end, 0);
            // Reaching the end clamps pos to exactly sampleEnd, which the end-of-sound check at
            // the top treats as finished on any later forward call.
            if (pos * -1432658827 >= sampleEnd) {
                pos = sampleEnd * 157455325;
                finish((byte) -30);
                unlink(359627299);
            }
        }
    }

    /**
     * Same steps as mixSamples for a different entry point: skip when silent, check the position,
     * run the endless or counted loop modes, then play out the tail and finish once a sound edge
     * is crossed.
     */
    @Override
    public synchronized void mixSamplesB(int[] buffer, int start, int count) {
        // Nothing to play and no ramp pending: the span is skipped.
        if (total * 1911690521 == 0 && remaining * 17620235 == 0) {
            skip(count);
            return;
        }
        // Loop bounds and the sound length are scaled into 8.8 positions to match pos.
        int loopStartPos = loopStart * -669604683 << 8;
        int loopEndPos = loopEnd * -2035818853 << 8;
        int sampleEnd = ((SoundSample) sample).samples.length << 8;
        int loopLength = loopEndPos - loopStartPos;
        // A loop of zero or negative length is never repeated.
        if (loopLength <= 0) {
            repeatCount = 0;
        }
        int offset = start;
        int end = count + start;
        // Before the start: finish if moving backward or not at all, otherwise restart at zero.
        if (pos * -1432658827 < 0) {
            if (stride * 990720997 <= 0) {
                finish((byte) -53);
                unlink(924476031);
                return;
            }
            pos = 0;
        }
        // At or past the end: finish if moving forward or not at all, otherwise restart on the
        // last sample with a full fraction.
        if (pos * -1432658827 >= sampleEnd) {
            if (stride * 990720997 >= 0) {
                finish((byte) -67);
                unlink(240792793);
                return;
            }
            pos = (sampleEnd - 1) * 157455325;
        }
        // A negative repeat count loops without end.
        if (repeatCount * -1174173355 < 0) {
            // Endless ping-pong: legs alternate direction, and each crossed bound is reflected
            // into the loop.
            if (pingPong) {
                if (stride * 990720997 < 0) {
                    offset = mixBackwardLoop(buffer, offset, loopStartPos, end,
                            ((SoundSample) sample).samples[loopStart * -669604683]);
                    if (pos * -1432658827 >= loopStartPos) {
                        return;
                    }
                    // Reflection about the loop start keeps the overshoot distance, less one
                    // position.
                    pos = (loopStartPos + loopStartPos - 1 - pos * -1432658827) * 157455325;
                    stride = -(stride * 1);
                }
                while (true) {
                    // The forward leg's returned offset feeds the backward leg that follows.
                    int mixed = mixForwardLoop(buffer, offset, loopEndPos, end,
                            ((SoundSample) sample).samples[loopEnd * -2035818853 - 1]);
                    if (pos * -1432658827 < loopEndPos) {
                        return;
                    }
                    // Reflection about the loop end, then the stride turns negative.
                    pos = (loopEndPos + loopEndPos - 1 - pos * -1432658827) * 157455325;
                    stride = -(stride * 1);
                    offset = mixBackwardLoop(buffer, mixed, loopStartPos, end,
                            ((SoundSample) sample).samples[loopStart * -669604683]);
                    if (pos * -1432658827 >= loopStartPos) {
                        return;
                    }
                    pos = (loopStartPos + loopStartPos - 1 - pos * -1432658827) * 157455325;
                    stride = -(stride * 1);
                }
            }
            // Endless backward wrap: each undershoot of the loop start reappears near the loop
            // end.
            if (stride * 990720997 < 0) {
                while (true) {
                    offset = mixBackwardLoop(buffer, offset, loopStartPos, end,
                            ((SoundSample) sample).samples[loopEnd * -2035818853 - 1]);
                    if (pos * -1432658827 >= loopStartPos) {
                        return;
                    }
                    // Keeps the distance below the loop end modulo the loop length, so one large
                    // step still lands inside the loop.
                    pos = (loopEndPos - 1 - (loopEndPos - 1 - pos * -1432658827) % loopLength) * 157455325;
                }
            }
            // Endless forward wrap from the loop end back to the loop start.
            while (true) {
                offset = mixForwardLoop(buffer, offset, loopEndPos, end,
                        ((SoundSample) sample).samples[loopStart * -669604683]);
                if (pos * -1432658827 < loopEndPos) {
                    return;
                }
                // Keeps the distance above the loop start modulo the loop length.
                pos = (loopStartPos + (pos * -1432658827 - loopStartPos) % loopLength) * 157455325;
            }
        }
        repeats: {
            // Counted repeats; the block is left early when they run out, and control goes to the
            // one-shot tail.
            if (repeatCount * -1174173355 > 0) {
                if (pingPong) {
                    if (stride * 990720997 < 0) {
                        offset = mixBackwardLoop(buffer, offset, loopStartPos, end,
                                ((SoundSample) sample).samples[loopStart * -669604683]);
                        if (pos * -1432658827 >= loopStartPos) {
                            return;
                        }
                        pos = (loopStartPos + loopStartPos - 1 - pos * -1432658827) * 157455325;
                        stride = -(stride * 1);
                        // The bounce off the loop start used the final repeat.
                        if ((repeatCount -= -2001720323) * -1174173355 == 0) {
                            break repeats;
                        }
                    }
                    do {
                        offset = mixForwardLoop(buffer, offset, loopEndPos, end,
                                ((SoundSample) sample).samples[loopEnd * -2035818853 - 1]);
                        if (pos * -1432658827 < loopEndPos) {
                            return;
                        }
                        pos = (loopEndPos + loopEndPos - 1 - pos * -1432658827) * 157455325;
                        stride = -(stride * 1);
                        // The bounce off the loop end used the final repeat, so the tail plays
                        // backward.
                        if ((repeatCount -= -2001720323) * -1174173355 == 0) {
                            break;
                        }
                        offset = mixBackwardLoop(buffer, offset, loopStartPos, end,
                                ((SoundSample) sample).samples[loopStart * -669604683]);
                        if (pos * -1432658827 >= loopStartPos) {
                            return;
                        }
                        pos = (loopStartPos + loopStartPos - 1 - pos * -1432658827) * 157455325;
                        stride = -(stride * 1);
                    } while ((repeatCount -= -2001720323) * -1174173355 != 0);
                } else {
                    if (stride * 990720997 < 0) {
                        while (true) {
                            offset = mixBackwardLoop(buffer, offset, loopStartPos, end,
                                    ((SoundSample) sample).samples[loopEnd * -2035818853 - 1]);
                            if (pos * -1432658827 >= loopStartPos) {
                                return;
                            }
                            // Number of wraps the undershoot represents, at least one here.
                            int loops = (loopEndPos - 1 - pos * -1432658827) / loopLength;
                            if (loops >= repeatCount * -1174173355) {
                                // Applies exactly the remaining repeats and hands over to the
                                // backward tail.
                                pos += loopLength * (repeatCount * -1174173355) * 157455325;
                                repeatCount = 0;
                                break repeats;
                            }
                            pos += loopLength * loops * 157455325;
                            repeatCount -= loops * -2001720323;
                        }
                    }
                    while (true) {
                        offset = mixForwardLoop(buffer, offset, loopEndPos, end,
                                ((SoundSample) sample).samples[loopStart * -669604683]);
                        if (pos * -1432658827 < loopEndPos) {
                            return;
                        }
                        // Number of wraps the overshoot represents, at least one here.
                        int loops = (pos * -1432658827 - loopStartPos) / loopLength;
                        if (loops >= repeatCount * -1174173355) {
                            // Applies exactly the remaining repeats and hands over to the forward
                            // tail.
                            pos -= loopLength * (repeatCount * -1174173355) * 157455325;
                            repeatCount = 0;
                            break;
                        }
                        pos -= loopLength * loops * 157455325;
                        repeatCount -= loops * -2001720323;
                    }
                }
            }
        }
        // Plays the rest to the start of the sound, blending the last frame toward 0.
        if (stride * 990720997 < 0) {
            mixBackwardLoop(buffer, offset, 0, end, 0);
            // Crossing the start finishes and unlinks the stream after the position is clamped
            // below zero.
            if (pos * -1432658827 < 0) {
                pos = -157455325;
                finish((byte) -4);
                unlink(2007617035);
            }
        } else {
            mixForwardLoop(buffer, offset, sampleEnd, end, 0);
            // Crossing the end clamps pos to sampleEnd, then finishes and unlinks.
            if (pos * -1432658827 >= sampleEnd) {
                pos = sampleEnd * 157455325;
                finish((byte) -51);
                unlink(3318164);
            }
        }
    }

    /**
     * The same ramp-then-steady forward mixing as mixForwardLoop, differing only in the argument
     * passed to endRamp. It returns the offset reached; a true endRamp result makes it return end.
     */
    int mixForwardWithRampAlt(int[] buffer, int offset, int limitPosition, int end, int edgeSample) {
        // Ramp phase: repeats while remaining frames of a volume ramp are pending.
        while (remaining * 17620235 > 0) {
            int rampEnd = offset + remaining * 17620235;
            if (rampEnd > end) {
                rampEnd = end;
            }
            // Paired with the subtraction after the kernel, this lowers remaining by the frames
            // just mixed.
            remaining += offset * -1585248605;
            // Nearest-sample kernels need a stride of exactly one sample and a whole-sample
            // position.
            if (stride * 990720997 == 256 && (pos * -1432658827 & 0xff) == 0) {
                if (AudioSettings.stereo) {
                    offset = mixStereoNearestForwardWrap(0, ((SoundSample) sample).samples, buffer, pos * -1432658827,
                            offset, volLeft * 1090574079, volRight * -1522771813, deltaLeft * 1690570677,
                            deltaRight * 770004949, 0, rampEnd, limitPosition, this);
                } else {
                    // Mono ramp uses fracOffset as the volume and step as its change per frame.
                    offset = mixMonoSegmentForward(((SoundSample) sample).samples, buffer, pos * -1432658827, offset,
                            fracOffset * 1589903755, step * -2087901335, 0, rampEnd, limitPosition, this);
                }
            } else if (AudioSettings.stereo) {
                offset = interpolateStereoForward(0, 0, ((SoundSample) sample).samples, buffer, pos * -1432658827,
                        offset, volLeft * 1090574079, volRight * -1522771813, deltaLeft * 1690570677,
                        deltaRight * 770004949, 0, rampEnd, limitPosition, this, stride * 990720997, edgeSample);
            } else {
                offset = interpolateMonoRamp(0, 0, ((SoundSample) sample).samples, buffer, pos * -1432658827, offset,
                        fracOffset * 1589903755, step * -2087901335, 0, rampEnd, limitPosition, this,
                        stride * 990720997, edgeSample);
            }
            remaining -= offset * -1585248605;
            // Ramp frames are left, so the kernel stopped at the limit or end.
            if (remaining * 17620235 != 0) {
                return offset;
            }
            if (endRamp(-1907364624)) {
                return end;
            }
        }
        // Steady phase at fixed volume for the rest of the span.
        if (stride * 990720997 == 256 && (pos * -1432658827 & 0xff) == 0) {
            if (AudioSettings.stereo) {
                return mixNearestStereoForwardWrap0(0, ((SoundSample) sample).samples, buffer, pos * -1432658827,
                        offset, volLeft * 1090574079, volRight * -1522771813, 0, end, limitPosition, this);
            }
            return mixNearestForward(((SoundSample) sample).samples, buffer, pos * -1432658827, offset,
                    fracOffset * 1589903755, 0, end, limitPosition, this);
        }
        if (AudioSettings.stereo) {
            return interpolateMonoSegmentForward(0, 0, ((SoundSample) sample).samples, buffer, pos * -1432658827,
                    offset, volLeft * 1090574079, volRight * -1522771813, 0, end, limitPosition, this,
                    stride * 990720997, edgeSample);
        }
        return interpolateMonoBackwardSegment(0, 0, ((SoundSample) sample).samples, buffer, pos * -1432658827, offset,
                fracOffset * 1589903755, 0, end, limitPosition, this, stride * 990720997, edgeSample);
    }

    /**
     * Stereo kernel with linear interpolation at fixed left and right volumes for a forward rate.
     * It returns the frame offset reached and writes pos only.
     */
    static int interpolateStereoSteadyForward(int unused, int unused2, byte[] samples, int[] buffer, int position,
            int offset, int leftVolume, int rightVolume, int unused3, int end, int limitPosition,
            SampleResampler stream, int rate, int edgeSample) {
        int stop;
        // Frames whose next-sample read stays below the limit index. A rate of 0 would divide by
        // zero, so it takes the whole span.
        if (rate == 0 || (stop = offset + (limitPosition - position + rate - 257) / rate) > end) {
            stop = end;
        }
        int index = offset << 1;
        int indexStop = stop << 1;
        while (index < indexStop) {
            int sampleIndex = position >> 8;
            byte sample = samples[sampleIndex];
            // Blends the sample toward the next one by the fraction byte, scaled by 256.
            int value = (sample << 8) + (samples[sampleIndex + 1] - sample) * (position & 0xff);
            // Volume then a right shift by 6, matching the nearest kernels' sample times volume
            // shifted left by 2.
            buffer[index++] += value * leftVolume >> 6;
            buffer[index++] += value * rightVolume >> 6;
            position += rate;
        }
        // Remaining frames still below limitPosition; these blend toward edgeSample.
        if (rate == 0 || (stop = (index >> 1) + (limitPosition - position + rate - 1) / rate) > end) {
            stop = end;
        }
        indexStop = stop << 1;
        while (index < indexStop) {
            byte sample = samples[position >> 8];
            // edgeSample stands in for the sample after the limit.
            int value = (sample << 8) + (edgeSample - sample) * (position & 0xff);
            buffer[index++] += value * leftVolume >> 6;
            buffer[index++] += value * rightVolume >> 6;
            position += rate;
        }
        stream.pos = position * 157455325;
        return index >> 1;
    }

    /**
     * The same backward ramp-then-steady mixing as mixBackwardLoop, with a different endRamp
     * argument. It returns the offset reached.
     */
    int mixBackwardLoopAlt(int[] buffer, int offset, int limitPosition, int end, int edgeSample) {
        while (remaining * 17620235 > 0) {
            int rampEnd = offset + remaining * 17620235;
            if (rampEnd > end) {
                rampEnd = end;
            }
            // remaining drops by the frames mixed once the matching subtraction runs after the
            // kernel.
            remaining += offset * -1585248605;
            // Nearest-sample kernels need a stride of exactly minus one sample and a zero
            // fraction.
            if (stride * 990720997 == -256 && (pos * -1432658827 & 0xff) == 0) {
                if (AudioSettings.stereo) {
                    offset = mixStereoNearestBackwardWrap(0, ((SoundSample) sample).samples, buffer,
                            pos * -1432658827, offset, volLeft * 1090574079, volRight * -1522771813,
                            deltaLeft * 1690570677, deltaRight * 770004949, 0, rampEnd, limitPosition, this);
                } else {
                    offset = mixStereoSegmentBackward(((SoundSample) sample).samples, buffer, pos * -1432658827,
                            offset, fracOffset * 1589903755, step * -2087901335, 0, rampEnd, limitPosition, this);
                }
            } else if (AudioSettings.stereo) {
                offset = interpolateStereoPadded(0, 0, ((SoundSample) sample).samples, buffer, pos * -1432658827,
                        offset, volLeft * 1090574079, volRight * -1522771813, deltaLeft * 1690570677,
                        deltaRight * 770004949, 0, rampEnd, limitPosition, this, stride * 990720997, edgeSample);
            } else {
                offset = interpolateMonoBackwardRamp(0, 0, ((SoundSample) sample).samples, buffer, pos * -1432658827,
                        offset, fracOffset * 1589903755, step * -2087901335, 0, rampEnd, limitPosition, this,
                        stride * 990720997, edgeSample);
            }
            remaining -= offset * -1585248605;
            // Ramp frames are left, meaning the kernel stopped at the limit or the span end.
            if (remaining * 17620235 != 0) {
                return offset;
            }
            if (endRamp(1951578836)) {
                return end;
            }
        }
        // Steady backward mixing at fixed volume.
        if (stride * 990720997 == -256 && (pos * -1432658827 & 0xff) == 0) {
            if (AudioSettings.stereo) {
                return mixNearestStereoBackwardWrap(0, ((SoundSample) sample).samples, buffer, pos * -1432658827,
                        offset, volLeft * 1090574079, volRight * -1522771813, 0, end, limitPosition, this);
            }
            return mixNearestBackward(((SoundSample) sample).samples, buffer, pos * -1432658827, offset,
                    fracOffset * 1589903755, 0, end, limitPosition, this);
        }
        if (AudioSettings.stereo) {
            return interpolateMonoReverseSegment(0, 0, ((SoundSample) sample).samples, buffer, pos * -1432658827,
                    offset, volLeft * 1090574079, volRight * -1522771813, 0, end, limitPosition, this,
                    stride * 990720997, edgeSample);
        }
        return interpolateMonoForwardWrap(0, 0, ((SoundSample) sample).samples, buffer, pos * -1432658827, offset,
                fracOffset * 1589903755, 0, end, limitPosition, this, stride * 990720997, edgeSample);
    }

    /**
     * The same backward ramp-then-steady mixing as mixBackwardLoop, with a different endRamp
     * argument. It returns the offset reached.
     */
    int mixBackwardLoopAltTwo(int[] buffer, int offset, int limitPosition, int end, int edgeSample) {
        while (remaining * 17620235 > 0) {
            int rampEnd = offset + remaining * 17620235;
            if (rampEnd > end) {
                rampEnd = end;
            }
            // With the subtraction after the kernel this lowers remaining by the frames mixed.
            remaining += offset * -1585248605;
            // One sample per frame is read only for a stride of minus one sample and a zero
            // fraction.
            if (stride * 990720997 == -256 && (pos * -1432658827 & 0xff) == 0) {
                if (AudioSettings.stereo) {
                    offset = mixStereoNearestBackwardWrap(0, ((SoundSample) sample).samples, buffer,
                            pos * -1432658827, offset, volLeft * 1090574079, volRight * -1522771813,
                            deltaLeft * 1690570677, deltaRight * 770004949, 0, rampEnd, limitPosition, this);
                } else {
                    offset = mixStereoSegmentBackward(((SoundSample) sample).samples, buffer, pos * -1432658827,
                            offset, fracOffset * 1589903755, step * -2087901335, 0, rampEnd, limitPosition, this);
                }
            } else if (AudioSettings.stereo) {
                offset = interpolateStereoPadded(0, 0, ((SoundSample) sample).samples, buffer, pos * -1432658827,
                        offset, volLeft * 1090574079, volRight * -1522771813, deltaLeft * 1690570677,
                        deltaRight * 770004949, 0, rampEnd, limitPosition, this, stride * 990720997, edgeSample);
            } else {
                offset = interpolateMonoBackwardRamp(0, 0, ((SoundSample) sample).samples, buffer, pos * -1432658827,
                        offset, fracOffset * 1589903755, step * -2087901335, 0, rampEnd, limitPosition, this,
                        stride * 990720997, edgeSample);
            }
            remaining -= offset * -1585248605;
            // Stopped early with ramp frames left; return for the caller to check pos.
            if (remaining * 17620235 != 0) {
                return offset;
            }
            if (endRamp(1948391451)) {
                return end;
            }
        }
        // No ramp left, so fixed volume for the rest.
        if (stride * 990720997 == -256 && (pos * -1432658827 & 0xff) == 0) {
            if (AudioSettings.stereo) {
                return mixNearestStereoBackwardWrap(0, ((SoundSample) sample).samples, buffer, pos * -1432658827,
                        offset, volLeft * 1090574079, volRight * -1522771813, 0, end, limitPosition, this);
            }
            return mixNearestBackward(((SoundSample) sample).samples, buffer, pos * -1432658827, offset,
                    fracOffset * 1589903755, 0, end, limitPosition, this);
        }
        if (AudioSettings.stereo) {
            return interpolateMonoReverseSegment(0, 0, ((SoundSample) sample).samples, buffer, pos * -1432658827,
                    offset, volLeft * 1090574079, volRight * -1522771813, 0, end, limitPosition, this,
                    stride * 990720997, edgeSample);
        }
        return interpolateMonoForwardWrap(0, 0, ((SoundSample) sample).samples, buffer, pos * -1432658827, offset,
                fracOffset * 1589903755, 0, end, limitPosition, this, stride * 990720997, edgeSample);
    }

    /**
     * Mono, one source sample per frame with the index moving up, fixed volume; the same body as
     * mixNearestForward. It returns the offset reached and writes pos with a zero fraction.
     */
    static int mixMonoSteadyForward(byte[] samples, int[] buffer, int position, int offset, int volume, int unused,
            int end, int limitPosition, SampleResampler stream) {
        int sampleIndex = position >> 8;
        int limitIndex = limitPosition >> 8;
        int amplitude = volume << 2;
        int stop;
        // Frames until the limit index, clipped to end.
        if ((stop = offset + limitIndex - sampleIndex) > end) {
            stop = end;
        }
        // The unrolled loop runs only while four frames remain; the tail loop takes the last up to
        // three.
        stop -= 3;
        while (offset < stop) {
            buffer[offset++] += samples[sampleIndex++] * amplitude;
            buffer[offset++] += samples[sampleIndex++] * amplitude;
            buffer[offset++] += samples[sampleIndex++] * amplitude;
            buffer[offset++] += samples[sampleIndex++] * amplitude;
        }
        stop += 3;
        while (offset < stop) {
            buffer[offset++] += samples[sampleIndex++] * amplitude;
        }
        stream.pos = (sampleIndex << 8) * 157455325;
        return offset;
    }

    /**
     * Mono, one source sample per frame with the index moving up, fixed volume; the same body as
     * mixNearestForward. It returns the offset reached and writes pos.
     */
    static int mixMonoSteadyForwardAlt(byte[] samples, int[] buffer, int position, int offset, int volume,
            int unused, int end, int limitPosition, SampleResampler stream) {
        int sampleIndex = position >> 8;
        int limitIndex = limitPosition >> 8;
        int amplitude = volume << 2;
        int stop;
        // Frames from the current index up to, not including, the limit index, clipped to end.
        if ((stop = offset + limitIndex - sampleIndex) > end) {
            stop = end;
        }
        stop -= 3;
        while (offset < stop) {
            buffer[offset++] += samples[sampleIndex++] * amplitude;
            buffer[offset++] += samples[sampleIndex++] * amplitude;
            buffer[offset++] += samples[sampleIndex++] * amplitude;
            buffer[offset++] += samples[sampleIndex++] * amplitude;
        }
        stop += 3;
        while (offset < stop) {
            buffer[offset++] += samples[sampleIndex++] * amplitude;
        }
        stream.pos = (sampleIndex << 8) * 157455325;
        return offset;
    }

    /**
     * Mono, one source sample per frame with the index moving up, fixed volume; the same body as
     * mixNearestForward. It returns the offset reached and writes pos.
     */
    static int mixMonoSteadyForwardAltTwo(byte[] samples, int[] buffer, int position, int offset, int volume,
            int unused, int end, int limitPosition, SampleResampler stream) {
        int sampleIndex = position >> 8;
        int limitIndex = limitPosition >> 8;
        int amplitude = volume << 2;
        int stop;
        if ((stop = offset + limitIndex - sampleIndex) > end) {
            stop = end;
        }
        // Unrolled by four: for stop 6, frames 0–3 here and 4–5 in the tail.
        stop -= 3;
        while (offset < stop) {
            buffer[offset++] += samples[sampleIndex++] * amplitude;
            buffer[offset++] += samples[sampleIndex++] * amplitude;
            buffer[offset++] += samples[sampleIndex++] * amplitude;
            buffer[offset++] += samples[sampleIndex++] * amplitude;
        }
        stop += 3;
        while (offset < stop) {
            buffer[offset++] += samples[sampleIndex++] * amplitude;
        }
        stream.pos = (sampleIndex << 8) * 157455325;
        return offset;
    }

    /**
     * The same backward ramp-then-steady mixing as mixBackwardLoop, with a different endRamp
     * argument. It returns the offset reached.
     */
    int mixBackwardLoopAltThree(int[] buffer, int offset, int limitPosition, int end, int edgeSample) {
        while (remaining * 17620235 > 0) {
            int rampEnd = offset + remaining * 17620235;
            if (rampEnd > end) {
                rampEnd = end;
            }
            // remaining loses the frames mixed once the subtraction after the kernel runs.
            remaining += offset * -1585248605;
            // A stride of exactly minus one sample on a whole sample selects the nearest-sample
            // kernels.
            if (stride * 990720997 == -256 && (pos * -1432658827 & 0xff) == 0) {
                if (AudioSettings.stereo) {
                    offset = mixStereoNearestBackwardWrap(0, ((SoundSample) sample).samples, buffer,
                            pos * -1432658827, offset, volLeft * 1090574079, volRight * -1522771813,
                            deltaLeft * 1690570677, deltaRight * 770004949, 0, rampEnd, limitPosition, this);
                } else {
                    offset = mixStereoSegmentBackward(((SoundSample) sample).samples, buffer, pos * -1432658827,
                            offset, fracOffset * 1589903755, step * -2087901335, 0, rampEnd, limitPosition, this);
                }
            } else if (AudioSettings.stereo) {
                offset = interpolateStereoPadded(0, 0, ((SoundSample) sample).samples, buffer, pos * -1432658827,
                        offset, volLeft * 1090574079, volRight * -1522771813, deltaLeft * 1690570677,
                        deltaRight * 770004949, 0, rampEnd, limitPosition, this, stride * 990720997, edgeSample);
            } else {
                offset = interpolateMonoBackwardRamp(0, 0, ((SoundSample) sample).samples, buffer, pos * -1432658827,
                        offset, fracOffset * 1589903755, step * -2087901335, 0, rampEnd, limitPosition, this,
                        stride * 990720997, edgeSample);
            }
            remaining -= offset * -1585248605;
            // Ramp not finished, so the kernel hit the limit or the span end.
            if (remaining * 17620235 != 0) {
                return offset;
            }
            if (endRamp(-1417261721)) {
                return end;
            }
        }
        // Steady backward mixing at fixed volume.
        if (stride * 990720997 == -256 && (pos * -1432658827 & 0xff) == 0) {
            if (AudioSettings.stereo) {
                return mixNearestStereoBackwardWrap(0, ((SoundSample) sample).samples, buffer, pos * -1432658827,
                        offset, volLeft * 1090574079, volRight * -1522771813, 0, end, limitPosition, this);
            }
            return mixNearestBackward(((SoundSample) sample).samples, buffer, pos * -1432658827, offset,
                    fracOffset * 1589903755, 0, end, limitPosition, this);
        }
        if (AudioSettings.stereo) {
            return interpolateMonoReverseSegment(0, 0, ((SoundSample) sample).samples, buffer, pos * -1432658827,
                    offset, volLeft * 1090574079, volRight * -1522771813, 0, end, limitPosition, this,
                    stride * 990720997, edgeSample);
        }
        return interpolateMonoForwardWrap(0, 0, ((SoundSample) sample).samples, buffer, pos * -1432658827, offset,
                fracOffset * 1589903755, 0, end, limitPosition, this, stride * 990720997, edgeSample);
    }

    /**
     * Stereo, one source sample per frame with the index moving up, fixed volumes. It returns the
     * frame offset reached and writes pos with a zero fraction.
     */
    static int mixStereoSteadyForward(int unused, byte[] samples, int[] buffer, int position, int offset,
            int leftVolume, int rightVolume, int unused2, int end, int limitPosition, SampleResampler stream) {
        int sampleIndex = position >> 8;
        int limitIndex = limitPosition >> 8;
        int leftAmplitude = leftVolume << 2;
        int rightAmplitude = rightVolume << 2;
        int stop;
        // Frames until the limit index, clipped to end.
        if ((stop = offset + limitIndex - sampleIndex) > end) {
            stop = end;
        }
        int index = offset << 1;
        int indexStop = stop << 1;
        // Four stereo frames fill eight ints, so the unrolled loop stops 6 short of indexStop.
        indexStop -= 6;
        while (index < indexStop) {
            byte sample = samples[sampleIndex++];
            buffer[index++] += sample * leftAmplitude;
            buffer[index++] += sample * rightAmplitude;
            byte sample2 = samples[sampleIndex++];
            buffer[index++] += sample2 * leftAmplitude;
            buffer[index++] += sample2 * rightAmplitude;
            byte sample3 = samples[sampleIndex++];
            buffer[index++] += sample3 * leftAmplitude;
            buffer[index++] += sample3 * rightAmplitude;
            byte sample4 = samples[sampleIndex++];
            buffer[index++] += sample4 * leftAmplitude;
            buffer[index++] += sample4 * rightAmplitude;
        }
        indexStop += 6;
        while (index < indexStop) {
            byte sample = samples[sampleIndex++];
            buffer[index++] += sample * leftAmplitude;
            buffer[index++] += sample * rightAmplitude;
        }
        stream.pos = (sampleIndex << 8) * 157455325;
        return index >> 1;
    }

    /**
     * Stereo, one source sample per frame with the index moving down, fixed volumes; the same body
     * as mixNearestStereoBackwardWrap. It returns the frame offset reached and writes pos.
     */
    static int mixStereoSteadyBackwardAlt(int unused, byte[] samples, int[] buffer, int position, int offset,
            int leftVolume, int rightVolume, int unused2, int end, int limitPosition, SampleResampler stream) {
        int sampleIndex = position >> 8;
        int limitIndex = limitPosition >> 8;
        int leftAmplitude = leftVolume << 2;
        int rightAmplitude = rightVolume << 2;
        int stop;
        // Indexes from the current one down to the limit index, both included, clipped to end.
        if ((stop = offset + sampleIndex - (limitIndex - 1)) > end) {
            stop = end;
        }
        int index = offset << 1;
        int indexStop = stop << 1;
        indexStop -= 6;
        while (index < indexStop) {
            byte sample = samples[sampleIndex--];
            buffer[index++] += sample * leftAmplitude;
            buffer[index++] += sample * rightAmplitude;
            byte sample2 = samples[sampleIndex--];
            buffer[index++] += sample2 * leftAmplitude;
            buffer[index++] += sample2 * rightAmplitude;
            byte sample3 = samples[sampleIndex--];
            buffer[index++] += sample3 * leftAmplitude;
            buffer[index++] += sample3 * rightAmplitude;
            byte sample4 = samples[sampleIndex--];
            buffer[index++] += sample4 * leftAmplitude;
            buffer[index++] += sample4 * rightAmplitude;
        }
        indexStop += 6;
        while (index < indexStop) {
            byte sample = samples[sampleIndex--];
            buffer[index++] += sample * leftAmplitude;
            buffer[index++] += sample * rightAmplitude;
        }
        stream.pos = (sampleIndex << 8) * 157455325;
        return index >> 1;
    }

    /**
     * Stereo, one source sample per frame with the index moving down, fixed volumes; the same body
     * as mixNearestStereoBackwardWrap. It returns the frame offset reached and writes pos.
     */
    static int mixStereoSteadyBackwardAltTwo(int unused, byte[] samples, int[] buffer, int position, int offset,
            int leftVolume, int rightVolume, int unused2, int end, int limitPosition, SampleResampler stream) {
        int sampleIndex = position >> 8;
        int limitIndex = limitPosition >> 8;
        int leftAmplitude = leftVolume << 2;
        int rightAmplitude = rightVolume << 2;
        int stop;
        // Counts the indexes down to the limit index, both included: from 12 to limit index 8 is 5
        // frames.
        if ((stop = offset + sampleIndex - (limitIndex - 1)) > end) {
            stop = end;
        }
        int index = offset << 1;
        int indexStop = stop << 1;
        indexStop -= 6;
        while (index < indexStop) {
            byte sample = samples[sampleIndex--];
            buffer[index++] += sample * leftAmplitude;
            buffer[index++] += sample * rightAmplitude;
            byte sample2 = samples[sampleIndex--];
            buffer[index++] += sample2 * leftAmplitude;
            buffer[index++] += sample2 * rightAmplitude;
            byte sample3 = samples[sampleIndex--];
            buffer[index++] += sample3 * leftAmplitude;
            buffer[index++] += sample3 * rightAmplitude;
            byte sample4 = samples[sampleIndex--];
            buffer[index++] += sample4 * leftAmplitude;
            buffer[index++] += sample4 * rightAmplitude;
        }
        indexStop += 6;
        while (index < indexStop) {
            byte sample = samples[sampleIndex--];
            buffer[index++] += sample * leftAmplitude;
            buffer[index++] += sample * rightAmplitude;
        }
        stream.pos = (sampleIndex << 8) * 157455325;
        return index >> 1;
    }

    /**
     * Stereo, one source sample per frame with the index moving down, fixed volumes; the same body
     * as mixNearestStereoBackwardWrap. It returns the frame offset reached and writes pos.
     */
    static int mixStereoSteadyBackwardAltThree(int unused, byte[] samples, int[] buffer, int position, int offset,
            int leftVolume, int rightVolume, int unused2, int end, int limitPosition, SampleResampler stream) {
        int sampleIndex = position >> 8;
        int limitIndex = limitPosition >> 8;
        int leftAmplitude = leftVolume << 2;
        int rightAmplitude = rightVolume << 2;
        int stop;
        // Indexes from the current one down to the limit index, both included, clipped to end.
        if ((stop = offset + sampleIndex - (limitIndex - 1)) > end) {
            stop = end;
        }
        int index = offset << 1;
        int indexStop = stop << 1;
        indexStop -= 6;
        while (index < indexStop) {
            byte sample = samples[sampleIndex--];
            buffer[index++] += sample * leftAmplitude;
            buffer[index++] += sample * rightAmplitude;
            byte sample2 = samples[sampleIndex--];
            buffer[index++] += sample2 * leftAmplitude;
            buffer[index++] += sample2 * rightAmplitude;
            byte sample3 = samples[sampleIndex--];
            buffer[index++] += sample3 * leftAmplitude;
            buffer[index++] += sample3 * rightAmplitude;
            byte sample4 = samples[sampleIndex--];
            buffer[index++] += sample4 * leftAmplitude;
            buffer[index++] += sample4 * rightAmplitude;
        }
        indexStop += 6;
        while (index < indexStop) {
            byte sample = samples[sampleIndex--];
            buffer[index++] += sample * leftAmplitude;
            buffer[index++] += sample * rightAmplitude;
        }
        stream.pos = (sampleIndex << 8) * 157455325;
        return index >> 1;
    }

    /**
     * Same steps as mixSamples for another entry point: silence check, position checks, endless or
     * counted looping, then the one-shot tail that finishes the stream at a sound edge.
     */
    @Override
    public synchronized void mixSamplesC(int[] buffer, int start, int count) {
        // Silent with no ramp pending, so the span is only skipped.
        if (total * 1911690521 == 0 && remaining * 17620235 == 0) {
            skip(count);
            return;
        }
        // Bounds in 8.8 form, comparable with pos.
        int loopStartPos = loopStart * -669604683 << 8;
        int loopEndPos = loopEnd * -2035818853 << 8;
        int sampleEnd = ((SoundSample) sample).samples.length << 8;
        int loopLength = loopEndPos - loopStartPos;
        // A zero or negative loop length disables repeats.
        if (loopLength <= 0) {
            repeatCount = 0;
        }
        int offset = start;
        int end = count + start;
        // Below zero: finish unless moving forward, in which case restart at zero.
        if (pos * -1432658827 < 0) {
            if (stride * 990720997 <= 0) {
                finish((byte) -101);
                unlink(-424739382);
                return;
            }
            pos = 0;
        }
        // At or past the end: finish unless moving backward, in which case restart on the last
        // sample.
        if (pos * -1432658827 >= sampleEnd) {
            if (stride * 990720997 >= 0) {
                finish((byte) -37);
                unlink(-378111134);
                return;
            }
            pos = (sampleEnd - 1) * 157455325;
        }
        // A negative repeat count loops without end.
        if (repeatCount * -1174173355 < 0) {
            // Endless ping-pong between the loop bounds.
            if (pingPong) {
                if (stride * 990720997 < 0) {
                    offset = mixBackwardLoop(buffer, offset, loopStartPos, end,
                            ((SoundSample) sample).samples[loopStart * -669604683]);
                    if (pos * -1432658827 >= loopStartPos) {
                        return;
                    }
                    // Reflect about the loop start and turn the stride forward.
                    pos = (loopStartPos + loopStartPos - 1 - pos * -1432658827) * 157455325;
                    stride = -(stride * 1);
                }
                while (true) {
                    int mixed = mixForwardLoop(buffer, offset, loopEndPos, end,
                            ((SoundSample) sample).samples[loopEnd * -2035818853 - 1]);
                    if (pos * -1432658827 < loopEndPos) {
                        return;
                    }
                    // Reflect about the loop end and turn the stride backward.
                    pos = (loopEndPos + loopEndPos - 1 - pos * -1432658827) * 157455325;
                    stride = -(stride * 1);
                    offset = mixBackwardLoop(buffer, mixed, loopStartPos, end,
                            ((SoundSample) sample).samples[loopStart * -669604683]);
                    if (pos * -1432658827 >= loopStartPos) {
                        return;
                    }
                    pos = (loopStartPos + loopStartPos - 1 - pos * -1432658827) * 157455325;
                    stride = -(stride * 1);
                }
            }
            // Endless backward wrap.
            if (stride * 990720997 < 0) {
                while (true) {
                    offset = mixBackwardLoop(buffer, offset, loopStartPos, end,
                            ((SoundSample) sample).samples[loopEnd * -2035818853 - 1]);
                    if (pos * -1432658827 >= loopStartPos) {
                        return;
                    }
                    // Wraps below the loop start into the top of the loop, modulo its length.
                    pos = (loopEndPos - 1 - (loopEndPos - 1 - pos * -1432658827) % loopLength) * 157455325;
                }
            }
            // Endless forward wrap.
            while (true) {
                offset = mixForwardLoop(buffer, offset, loopEndPos, end,
                        ((SoundSample) sample).samples[loopStart * -669604683]);
                if (pos * -1432658827 < loopEndPos) {
                    return;
                }
                // Wraps past the loop end into the loop, modulo its length.
                pos = (loopStartPos + (pos * -1432658827 - loopStartPos) % loopLength) * 157455325;
            }
        }
        repeats: {
            // Counted looping; running out of repeats breaks to the tail below.
            if (repeatCount * -1174173355 > 0) {
                if (pingPong) {
                    if (stride * 990720997 < 0) {
                        offset = mixBackwardLoop(buffer, offset, loopStartPos, end,
                                ((SoundSample) sample).samples[loopStart * -669604683]);
                        if (pos * -1432658827 >= loopStartPos) {
                            return;
                        }
                        pos = (loopStartPos + loopStartPos - 1 - pos * -1432658827) * 157455325;
                        stride = -(stride * 1);
                        // The first bounce used the final repeat.
                        if ((repeatCount -= -2001720323) * -1174173355 == 0) {
                            break repeats;
                        }
                    }
                    do {
                        offset = mixForwardLoop(buffer, offset, loopEndPos, end,
                                ((SoundSample) sample).samples[loopEnd * -2035818853 - 1]);
                        if (pos * -1432658827 < loopEndPos) {
                            return;
                        }
                        pos = (loopEndPos + loopEndPos - 1 - pos * -1432658827) * 157455325;
                        stride = -(stride * 1);
                        // The bounce at the loop end used the final repeat.
                        if ((repeatCount -= -2001720323) * -1174173355 == 0) {
                            break;
                        }
                        offset = mixBackwardLoop(buffer, offset, loopStartPos, end,
                                ((SoundSample) sample).samples[loopStart * -669604683]);
                        if (pos * -1432658827 >= loopStartPos) {
                            return;
                        }
                        pos = (loopStartPos + loopStartPos - 1 - pos * -1432658827) * 157455325;
                        stride = -(stride * 1);
                    } while ((repeatCount -= -2001720323) * -1174173355 != 0);
                } else {
                    if (stride * 990720997 < 0) {
                        while (true) {
                            offset = mixBackwardLoop(buffer, offset, loopStartPos, end,
                                    ((SoundSample) sample).samples[loopEnd * -2035818853 - 1]);
                            if (pos * -1432658827 >= loopStartPos) {
                                return;
                            }
                            // Wraps covered by the undershoot; at least one because pos is below
                            // the loop start.
                            int loops = (loopEndPos - 1 - pos * -1432658827) / loopLength;
                            if (loops >= repeatCount * -1174173355) {
                                // Spend exactly the remaining repeats and stop looping.
                                pos += loopLength * (repeatCount * -1174173355) * 157455325;
                                repeatCount = 0;
                                break repeats;
                            }
                            pos += loopLength * loops * 157455325;
                            repeatCount -= loops * -2001720323;
                        }
                    }
                    while (true) {
                        offset = mixForwardLoop(buffer, offset, loopEndPos, end,
                                ((SoundSample) sample).samples[loopStart * -669604683]);
                        if (pos * -1432658827 < loopEndPos) {
                            return;
                        }
                        // Wraps covered by the overshoot; at least one because pos is at or past
                        // the loop end.
                        int loops = (pos * -1432658827 - loopStartPos) / loopLength;
                        if (loops >= repeatCount * -1174173355) {
                            // Spend exactly the remaining repeats and stop looping.
                            pos -= loopLength * (repeatCount * -1174173355) * 157455325;
                            repeatCount = 0;
                            break;
                        }
                        pos -= loopLength * loops * 157455325;
                        repeatCount -= loops * -2001720323;
                    }
                }
            }
        }
        // Plays out to the start with silence as the edge; a crossing finishes the stream.
        if (stride * 990720997 < 0) {
            mixBackwardLoop(buffer, offset, 0, end, 0);
            if (pos * -1432658827 < 0) {
                pos = -157455325;
                finish((byte) -9);
                unlink(1306155555);
            }
        } else {
            // Plays out to the end with silence as the edge; a crossing clamps pos to sampleEnd
            // and finishes the stream.
            mixForwardLoop(buffer, offset, sampleEnd, end, 0);
            if (pos * -1432658827 >= sampleEnd) {
                pos = sampleEnd * 157455325;
                finish((byte) -40);
                unlink(1118509013);
            }
        }
    }

    /**
     * Stereo kernel with linear interpolation at fixed left and right volumes, with stop counts
     * for a negative rate. mixBackwardLoop calls it on its steady stereo path. It returns the
     * frame offset reached and writes pos.
     */
    static int interpolateMonoReverseSegment(int unused, int unused2, byte[] samples, int[] buffer, int position,
            int offset, int leftVolume, int rightVolume, int unused3, int end, int limitPosition,
            SampleResampler stream, int rate, int edgeSample) {
        int stop;
        // Frames while the lower read index stays at or above the limit index; a zero rate takes
        // the whole span.
        if (rate == 0 || (stop = offset + (limitPosition + 256 - position + rate) / rate) > end) {
            stop = end;
        }
        int index = offset << 1;
        int indexStop = stop << 1;
        while (index < indexStop) {
            int sampleIndex = position >> 8;
            // Each frame blends from the index below the position toward the index at it.
            byte sample = samples[sampleIndex - 1];
            int value = (sample << 8) + (samples[sampleIndex] - sample) * (position & 0xff);
            buffer[index++] += value * leftVolume >> 6;
            buffer[index++] += value * rightVolume >> 6;
            position += rate;
        }
        // Frames left while position is still at or above limitPosition.
        if (rate == 0 || (stop = (index >> 1) + (limitPosition - position + rate) / rate) > end) {
            stop = end;
        }
        indexStop = stop << 1;
        while (index < indexStop) {
            // edgeSample stands in for the sample just below the limit.
            int value = (edgeSample << 8) + (samples[position >> 8] - edgeSample) * (position & 0xff);
            buffer[index++] += value * leftVolume >> 6;
            buffer[index++] += value * rightVolume >> 6;
            position += rate;
        }
        stream.pos = position * 157455325;
        return index >> 1;
    }

    /**
     * Mono kernel with linear interpolation at fixed volume for a forward rate. mixForwardLoop
     * calls it on its steady mono path. It returns the offset reached and writes pos.
     */
    static int interpolateMonoBackwardSegment(int unused, int unused2, byte[] samples, int[] buffer, int position,
            int offset, int volume, int unused3, int end, int limitPosition, SampleResampler stream, int rate,
            int edgeSample) {
        int stop;
        // Frames whose next-sample read stays below the limit index. Position 0, rate 128 and
        // limitPosition 512 give (512 + 128 - 257) / 128 = 2, so positions 0 and 128.
        if (rate == 0 || (stop = offset + (limitPosition - position + rate - 257) / rate) > end) {
            stop = end;
        }
        while (offset < stop) {
            int sampleIndex = position >> 8;
            byte sample = samples[sampleIndex];
            // The sample plus its difference to the next one times the fraction byte, then volume
            // applied and shifted right by 6.
            buffer[offset++] += ((sample << 8) + (samples[sampleIndex + 1] - sample) * (position & 0xff)) * volume
                    >> 6;
            position += rate;
        }
        // In the same case, position 256 gives (512 - 256 + 127) / 128 = 2 more frames, positions
        // 256 and 384, which blend toward edgeSample.
        if (rate == 0 || (stop = offset + (limitPosition - position + rate - 1) / rate) > end) {
            stop = end;
        }
        while (offset < stop) {
            byte sample = samples[position >> 8];
            buffer[offset++] += ((sample << 8) + (edgeSample - sample) * (position & 0xff)) * volume >> 6;
            position += rate;
        }
        stream.pos = position * 157455325;
        return offset;
    }

    /**
     * Mono, linear interpolation, fixed volume, forward rate; the same body as
     * interpolateMonoBackwardSegment. It returns the offset reached and writes pos.
     */
    static int interpolateMonoSteadyForward(int unused, int unused2, byte[] samples, int[] buffer, int position,
            int offset, int volume, int unused3, int end, int limitPosition, SampleResampler stream, int rate,
            int edgeSample) {
        int stop;
        // Frames whose next-sample read stays below the limit index; a zero rate takes the whole
        // span.
        if (rate == 0 || (stop = offset + (limitPosition - position + rate - 257) / rate) > end) {
            stop = end;
        }
        while (offset < stop) {
            int sampleIndex = position >> 8;
            byte sample = samples[sampleIndex];
            buffer[offset++] += ((sample << 8) + (samples[sampleIndex + 1] - sample) * (position & 0xff)) * volume
                    >> 6;
            position += rate;
        }
        // Frames still below limitPosition, blended toward edgeSample.
        if (rate == 0 || (stop = offset + (limitPosition - position + rate - 1) / rate) > end) {
            stop = end;
        }
        while (offset < stop) {
            byte sample = samples[position >> 8];
            buffer[offset++] += ((sample << 8) + (edgeSample - sample) * (position & 0xff)) * volume >> 6;
            position += rate;
        }
        stream.pos = position * 157455325;
        return offset;
    }

    /**
     * Stereo, linear interpolation, fixed volumes, forward rate; the same body as
     * interpolateStereoSteadyForward. It returns the frame offset reached and writes pos.
     */
    static int interpolateStereoSteadyForwardAlt(int unused, int unused2, byte[] samples, int[] buffer, int position,
            int offset, int leftVolume, int rightVolume, int unused3, int end, int limitPosition,
            SampleResampler stream, int rate, int edgeSample) {
        int stop;
        // Frames whose next-sample read stays below the limit index.
        if (rate == 0 || (stop = offset + (limitPosition - position + rate - 257) / rate) > end) {
            stop = end;
        }
        int index = offset << 1;
        int indexStop = stop << 1;
        while (index < indexStop) {
            int sampleIndex = position >> 8;
            byte sample = samples[sampleIndex];
            int value = (sample << 8) + (samples[sampleIndex + 1] - sample) * (position & 0xff);
            buffer[index++] += value * leftVolume >> 6;
            buffer[index++] += value * rightVolume >> 6;
            position += rate;
        }
        // Frames still below limitPosition, which use edgeSample as the next sample.
        if (rate == 0 || (stop = (index >> 1) + (limitPosition - position + rate - 1) / rate) > end) {
            stop = end;
        }
        indexStop = stop << 1;
        while (index < indexStop) {
            byte sample = samples[position >> 8];
            int value = (sample << 8) + (edgeSample - sample) * (position & 0xff);
            buffer[index++] += value * leftVolume >> 6;
            buffer[index++] += value * rightVolume >> 6;
            position += rate;
        }
        stream.pos = position * 157455325;
        return index >> 1;
    }

    /**
     * Mono, linear interpolation with a volume ramp, forward rate; the same body as
     * interpolateMonoRamp. It returns the offset reached and writes fracOffset, pos and both
     * stereo volumes.
     */
    static int interpolateMonoRampForward(int unused, int unused2, byte[] samples, int[] buffer, int position,
            int offset, int volume, int volumeStep, int unused3, int end, int limitPosition, SampleResampler stream,
            int rate, int edgeSample) {
        // With the matching additions at the end, the stereo volumes advance by one delta per
        // frame mixed.
        stream.volLeft -= stream.deltaLeft * 1690570677 * offset * 1131292927;
        stream.volRight -= stream.deltaRight * 770004949 * offset * -1409299053;
        int stop;
        // Frames whose next-sample read stays below the limit index.
        if (rate == 0 || (stop = offset + (limitPosition - position + rate - 257) / rate) > end) {
            stop = end;
        }
        while (offset < stop) {
            int sampleIndex = position >> 8;
            byte sample = samples[sampleIndex];
            buffer[offset++] += ((sample << 8) + (samples[sampleIndex + 1] - sample) * (position & 0xff)) * volume
                    >> 6;
            volume += volumeStep;
            position += rate;
        }
        // Frames still below limitPosition, blending toward edgeSample.
        if (rate == 0 || (stop = offset + (limitPosition - position + rate - 1) / rate) > end) {
            stop = end;
        }
        while (offset < stop) {
            byte sample = samples[position >> 8];
            buffer[offset++] += ((sample << 8) + (edgeSample - sample) * (position & 0xff)) * volume >> 6;
            volume += volumeStep;
            position += rate;
        }
        stream.volLeft += stream.deltaLeft * 1690570677 * offset * 1131292927;
        stream.volRight += stream.deltaRight * 770004949 * offset * -1409299053;
        // The ramped mono volume is kept in fracOffset.
        stream.fracOffset = volume * -20931037;
        stream.pos = position * 157455325;
        return offset;
    }

    /**
     * Mono, linear interpolation, fixed volume, stop counts for a negative rate; the same body as
     * interpolateMonoForwardWrap. It returns the offset reached and writes pos.
     */
    static int interpolateMonoSteadyBackward(int unused, int unused2, byte[] samples, int[] buffer, int position,
            int offset, int volume, int unused3, int end, int limitPosition, SampleResampler stream, int rate,
            int edgeSample) {
        int stop;
        // Frames while the lower read index stays at or above the limit index.
        if (rate == 0 || (stop = offset + (limitPosition + 256 - position + rate) / rate) > end) {
            stop = end;
        }
        while (offset < stop) {
            int sampleIndex = position >> 8;
            byte sample = samples[sampleIndex - 1];
            buffer[offset++] += ((sample << 8) + (samples[sampleIndex] - sample) * (position & 0xff)) * volume >> 6;
            position += rate;
        }
        // Frames left while position is at or above limitPosition; these pair edgeSample with the
        // sample at the position.
        if (rate == 0 || (stop = offset + (limitPosition - position + rate) / rate) > end) {
            stop = end;
        }
        while (offset < stop) {
            buffer[offset++] += ((edgeSample << 8) + (samples[position >> 8] - edgeSample) * (position & 0xff))
                    * volume >> 6;
            position += rate;
        }
        stream.pos = position * 157455325;
        return offset;
    }

    /**
     * Mono, linear interpolation, fixed volume, negative rate; the same body as
     * interpolateMonoForwardWrap. It returns the offset reached and writes pos.
     */
    static int interpolateMonoSteadyBackwardAlt(int unused, int unused2, byte[] samples, int[] buffer, int position,
            int offset, int volume, int unused3, int end, int limitPosition, SampleResampler stream, int rate,
            int edgeSample) {
        int stop;
        // Frames while the lower read index stays at or above the limit index; a zero rate takes
        // the whole span.
        if (rate == 0 || (stop = offset + (limitPosition + 256 - position + rate) / rate) > end) {
            stop = end;
        }
        while (offset < stop) {
            int sampleIndex = position >> 8;
            byte sample = samples[sampleIndex - 1];
            buffer[offset++] += ((sample << 8) + (samples[sampleIndex] - sample) * (position & 0xff)) * volume >> 6;
            position += rate;
        }
        // The remaining frames before position drops below limitPosition use edgeSample.
        if (rate == 0 || (stop = offset + (limitPosition - position + rate) / rate) > end) {
            stop = end;
        }
        while (offset < stop) {
            buffer[offset++] += ((edgeSample << 8) + (samples[position >> 8] - edgeSample) * (position & 0xff))
                    * volume >> 6;
            position += rate;
        }
        stream.pos = position * 157455325;
        return offset;
    }

    /**
     * Stereo, linear interpolation, fixed volumes, negative rate; the same body as
     * interpolateMonoReverseSegment. It returns the frame offset reached and writes pos.
     */
    static int interpolateStereoSteadyBackward(int unused, int unused2, byte[] samples, int[] buffer, int position,
            int offset, int leftVolume, int rightVolume, int unused3, int end, int limitPosition,
            SampleResampler stream, int rate, int edgeSample) {
        int stop;
        // Frames while the lower read index stays at or above the limit index.
        if (rate == 0 || (stop = offset + (limitPosition + 256 - position + rate) / rate) > end) {
            stop = end;
        }
        int index = offset << 1;
        int indexStop = stop << 1;
        while (index < indexStop) {
            int sampleIndex = position >> 8;
            byte sample = samples[sampleIndex - 1];
            int value = (sample << 8) + (samples[sampleIndex] - sample) * (position & 0xff);
            buffer[index++] += value * leftVolume >> 6;
            buffer[index++] += value * rightVolume >> 6;
            position += rate;
        }
        // Frames left while position is at or above limitPosition.
        if (rate == 0 || (stop = (index >> 1) + (limitPosition - position + rate) / rate) > end) {
            stop = end;
        }
        indexStop = stop << 1;
        while (index < indexStop) {
            int value = (edgeSample << 8) + (samples[position >> 8] - edgeSample) * (position & 0xff);
            buffer[index++] += value * leftVolume >> 6;
            buffer[index++] += value * rightVolume >> 6;
            position += rate;
        }
        stream.pos = position * 157455325;
        return index >> 1;
    }

    /**
     * Stereo, linear interpolation, fixed volumes, negative rate; the same body as
     * interpolateMonoReverseSegment. It returns the frame offset reached and writes pos.
     */
    static int interpolateStereoSteadyBackwardAlt(int unused, int unused2, byte[] samples, int[] buffer,
            int position, int offset, int leftVolume, int rightVolume, int unused3, int end, int limitPosition,
            SampleResampler stream, int rate, int edgeSample) {
        int stop;
        // From position 768 toward limit 256 at rate -128, (256 + 256 - 768 - 128) / -128 = 3
        // frames read array pairs.
        if (rate == 0 || (stop = offset + (limitPosition + 256 - position + rate) / rate) > end) {
            stop = end;
        }
        int index = offset << 1;
        int indexStop = stop << 1;
        while (index < indexStop) {
            int sampleIndex = position >> 8;
            byte sample = samples[sampleIndex - 1];
            int value = (sample << 8) + (samples[sampleIndex] - sample) * (position & 0xff);
            buffer[index++] += value * leftVolume >> 6;
            buffer[index++] += value * rightVolume >> 6;
            position += rate;
        }
        // Frames left before position drops below limitPosition, paired with edgeSample.
        if (rate == 0 || (stop = (index >> 1) + (limitPosition - position + rate) / rate) > end) {
            stop = end;
        }
        indexStop = stop << 1;
        while (index < indexStop) {
            int value = (edgeSample << 8) + (samples[position >> 8] - edgeSample) * (position & 0xff);
            buffer[index++] += value * leftVolume >> 6;
            buffer[index++] += value * rightVolume >> 6;
            position += rate;
        }
        stream.pos = position * 157455325;
        return index >> 1;
    }

    /**
     * Stereo, linear interpolation, fixed volumes, negative rate; the same body as
     * interpolateMonoReverseSegment. It returns the frame offset reached and writes pos.
     */
    static int interpolateStereoSteadyBackwardAltTwo(int unused, int unused2, byte[] samples, int[] buffer,
            int position, int offset, int leftVolume, int rightVolume, int unused3, int end, int limitPosition,
            SampleResampler stream, int rate, int edgeSample) {
        int stop;
        // Frames while the lower read index stays at or above the limit index.
        if (rate == 0 || (stop = offset + (limitPosition + 256 - position + rate) / rate) > end) {
            stop = end;
        }
        int index = offset << 1;
        int indexStop = stop << 1;
        while (index < indexStop) {
            int sampleIndex = position >> 8;
            byte sample = samples[sampleIndex - 1];
            int value = (sample << 8) + (samples[sampleIndex] - sample) * (position & 0xff);
            buffer[index++] += value * leftVolume >> 6;
            buffer[index++] += value * rightVolume >> 6;
            position += rate;
        }
        // Frames left while position is at or above limitPosition.
        if (rate == 0 || (stop = (index >> 1) + (limitPosition - position + rate) / rate) > end) {
            stop = end;
        }
        indexStop = stop << 1;
        while (index < indexStop) {
            int value = (edgeSample << 8) + (samples[position >> 8] - edgeSample) * (position & 0xff);
            buffer[index++] += value * leftVolume >> 6;
            buffer[index++] += value * rightVolume >> 6;
            position += rate;
        }
        stream.pos = position * 157455325;
        return index >> 1;
    }

    /**
     * Stereo, one source sample per frame with the index moving up, fixed volumes; the same body
     * as mixStereoSteadyForward. It returns the frame offset reached and writes pos.
     */
    static int mixStereoSteadyForwardAlt(int unused, byte[] samples, int[] buffer, int position, int offset,
            int leftVolume, int rightVolume, int unused2, int end, int limitPosition, SampleResampler stream) {
        int sampleIndex = position >> 8;
        int limitIndex = limitPosition >> 8;
        int leftAmplitude = leftVolume << 2;
        int rightAmplitude = rightVolume << 2;
        int stop;
        // Frames until the limit index, clipped to end.
        if ((stop = offset + limitIndex - sampleIndex) > end) {
            stop = end;
        }
        int index = offset << 1;
        int indexStop = stop << 1;
        // Eight ints per four frames, hence the bound lowered by 6.
        indexStop -= 6;
        while (index < indexStop) {
            byte sample = samples[sampleIndex++];
            buffer[index++] += sample * leftAmplitude;
            buffer[index++] += sample * rightAmplitude;
            byte sample2 = samples[sampleIndex++];
            buffer[index++] += sample2 * leftAmplitude;
            buffer[index++] += sample2 * rightAmplitude;
            byte sample3 = samples[sampleIndex++];
            buffer[index++] += sample3 * leftAmplitude;
            buffer[index++] += sample3 * rightAmplitude;
            byte sample4 = samples[sampleIndex++];
            buffer[index++] += sample4 * leftAmplitude;
            buffer[index++] += sample4 * rightAmplitude;
        }
        indexStop += 6;
        while (index < indexStop) {
            byte sample = samples[sampleIndex++];
            buffer[index++] += sample * leftAmplitude;
            buffer[index++] += sample * rightAmplitude;
        }
        stream.pos = (sampleIndex << 8) * 157455325;
        return index >> 1;
    }

    /**
     * Mono, one source sample per frame with the index moving up, with a volume ramp; the same
     * body as mixMonoRampForward. It returns the offset reached and writes fracOffset, pos and
     * both stereo volumes.
     */
    static int mixMonoRampForwardAlt(byte[] samples, int[] buffer, int position, int offset, int volume,
            int volumeStep, int unused, int end, int limitPosition, SampleResampler stream) {
        int sampleIndex = position >> 8;
        int limitIndex = limitPosition >> 8;
        int amplitude = volume << 2;
        int amplitudeStep = volumeStep << 2;
        int stop;
        // Frames until the limit index, clipped to end.
        if ((stop = offset + limitIndex - sampleIndex) > end) {
            stop = end;
        }
        // Stereo volumes are advanced for all counted frames before mixing.
        stream.volLeft += stream.deltaLeft * 1690570677 * (stop - offset) * 1131292927;
        stream.volRight += stream.deltaRight * 770004949 * (stop - offset) * -1409299053;
        stop -= 3;
        while (offset < stop) {
            buffer[offset++] += samples[sampleIndex++] * amplitude;
            amplitude += amplitudeStep;
            buffer[offset++] += samples[sampleIndex++] * amplitude;
            amplitude += amplitudeStep;
            buffer[offset++] += samples[sampleIndex++] * amplitude;
            amplitude += amplitudeStep;
            buffer[offset++] += samples[sampleIndex++] * amplitude;
            amplitude += amplitudeStep;
        }
        stop += 3;
        while (offset < stop) {
            buffer[offset++] += samples[sampleIndex++] * amplitude;
            amplitude += amplitudeStep;
        }
        // Final mono volume, back from four times scale, stored in fracOffset.
        stream.fracOffset = (amplitude >> 2) * -20931037;
        stream.pos = (sampleIndex << 8) * 157455325;
        return offset;
    }

    /**
     * Mono, one source sample per frame with the index moving up, with a volume ramp; the same
     * body as mixMonoRampForward. It returns the offset reached and writes fracOffset, pos and
     * both stereo volumes.
     */
    static int mixMonoRampForwardAltTwo(byte[] samples, int[] buffer, int position, int offset, int volume,
            int volumeStep, int unused, int end, int limitPosition, SampleResampler stream) {
        int sampleIndex = position >> 8;
        int limitIndex = limitPosition >> 8;
        int amplitude = volume << 2;
        int amplitudeStep = volumeStep << 2;
        int stop;
        // Frames until the limit index, clipped to end.
        if ((stop = offset + limitIndex - sampleIndex) > end) {
            stop = end;
        }
        // Stereo volumes move by delta times the counted frames, up front.
        stream.volLeft += stream.deltaLeft * 1690570677 * (stop - offset) * 1131292927;
        stream.volRight += stream.deltaRight * 770004949 * (stop - offset) * -1409299053;
        stop -= 3;
        while (offset < stop) {
            buffer[offset++] += samples[sampleIndex++] * amplitude;
            amplitude += amplitudeStep;
            buffer[offset++] += samples[sampleIndex++] * amplitude;
            amplitude += amplitudeStep;
            buffer[offset++] += samples[sampleIndex++] * amplitude;
            amplitude += amplitudeStep;
            buffer[offset++] += samples[sampleIndex++] * amplitude;
            amplitude += amplitudeStep;
        }
        stop += 3;
        while (offset < stop) {
            buffer[offset++] += samples[sampleIndex++] * amplitude;
            amplitude += amplitudeStep;
        }
        // The ramped mono volume goes back into fracOffset.
        stream.fracOffset = (amplitude >> 2) * -20931037;
        stream.pos = (sampleIndex << 8) * 157455325;
        return offset;
    }

    /**
     * Stereo kernel with linear interpolation and per-channel volume ramps, with stop counts for a
     * negative rate. mixBackwardLoop calls it for the interpolating stereo ramp. It returns the
     * frame offset reached and writes pos, volLeft, volRight and fracOffset.
     */
    static int interpolateStereoPadded(int unused, int unused2, byte[] samples, int[] buffer, int position,
            int offset, int leftVolume, int rightVolume, int leftStep, int rightStep, int unused3, int end,
            int limitPosition, SampleResampler stream, int rate, int edgeSample) {
        // With the addition at the end, fracOffset moves by step for each frame mixed.
        stream.fracOffset -= stream.step * -2087901335 * offset * -20931037;
        int stop;
        // Frames while the lower read index stays at or above the limit index; a zero rate takes
        // the whole span.
        if (rate == 0 || (stop = offset + (limitPosition + 256 - position + rate) / rate) > end) {
            stop = end;
        }
        int index = offset << 1;
        int indexStop = stop << 1;
        while (index < indexStop) {
            int sampleIndex = position >> 8;
            // Reads the pair from the index below the position up to the index at it.
            byte sample = samples[sampleIndex - 1];
            int value = (sample << 8) + (samples[sampleIndex] - sample) * (position & 0xff);
            buffer[index++] += value * leftVolume >> 6;
            // Each channel's volume steps once per frame, straight after that channel is written.
            leftVolume += leftStep;
            buffer[index++] += value * rightVolume >> 6;
            rightVolume += rightStep;
            position += rate;
        }
        // Frames left while position is still at or above limitPosition.
        if (rate == 0 || (stop = (index >> 1) + (limitPosition - position + rate) / rate) > end) {
            stop = end;
        }
        indexStop = stop << 1;
        while (index < indexStop) {
            // edgeSample takes the place of the sample below the limit.
            int value = (edgeSample << 8) + (samples[position >> 8] - edgeSample) * (position & 0xff);
            buffer[index++] += value * leftVolume >> 6;
            leftVolume += leftStep;
            buffer[index++] += value * rightVolume >> 6;
            rightVolume += rightStep;
            position += rate;
        }
        int mixed = index >> 1;
        stream.fracOffset += stream.step * -2087901335 * mixed * -20931037;
        // The ramped volumes are written back for the next call.
        stream.volLeft = leftVolume * 1131292927;
        stream.volRight = rightVolume * -1409299053;
        stream.pos = position * 157455325;
        return mixed;
    }

    /**
     * Stereo, one source sample per frame with the index moving up, with per-channel volume ramps;
     * the same body as mixStereoRampForward. It returns the frame offset reached and writes
     * volLeft, volRight, fracOffset and pos.
     */
    static int mixStereoRampForwardAlt(int unused, byte[] samples, int[] buffer, int position, int offset,
            int leftVolume, int rightVolume, int leftStep, int rightStep, int unused2, int end, int limitPosition,
            SampleResampler stream) {
        int sampleIndex = position >> 8;
        int limitIndex = limitPosition >> 8;
        int leftAmplitude = leftVolume << 2;
        int rightAmplitude = rightVolume << 2;
        int leftAmplitudeStep = leftStep << 2;
        int rightAmplitudeStep = rightStep << 2;
        int stop;
        // Frames until the limit index, clipped to end.
        if ((stop = offset + limitIndex - sampleIndex) > end) {
            stop = end;
        }
        // fracOffset is advanced by step for the counted frames before mixing.
        stream.fracOffset += stream.step * -2087901335 * (stop - offset) * -20931037;
        int index = offset << 1;
        int indexStop = stop << 1;
        indexStop -= 6;
        while (index < indexStop) {
            byte sample = samples[sampleIndex++];
            buffer[index++] += sample * leftAmplitude;
            leftAmplitude += leftAmplitudeStep;
            buffer[index++] += sample * rightAmplitude;
            rightAmplitude += rightAmplitudeStep;
            byte sample2 = samples[sampleIndex++];
            buffer[index++] += sample2 * leftAmplitude;
            leftAmplitude += leftAmplitudeStep;
            buffer[index++] += sample2 * rightAmplitude;
            rightAmplitude += rightAmplitudeStep;
            byte sample3 = samples[sampleIndex++];
            buffer[index++] += sample3 * leftAmplitude;
            leftAmplitude += leftAmplitudeStep;
            buffer[index++] += sample3 * rightAmplitude;
            rightAmplitude += rightAmplitudeStep;
            byte sample4 = samples[sampleIndex++];
            buffer[index++] += sample4 * leftAmplitude;
            leftAmplitude += leftAmplitudeStep;
            buffer[index++] += sample4 * rightAmplitude;
            rightAmplitude += rightAmplitudeStep;
        }
        indexStop += 6;
        while (index < indexStop) {
            byte sample = samples[sampleIndex++];
            buffer[index++] += sample * leftAmplitude;
            leftAmplitude += leftAmplitudeStep;
            buffer[index++] += sample * rightAmplitude;
            rightAmplitude += rightAmplitudeStep;
        }
        // The volumes reached, shifted back by 2 from four times scale.
        stream.volLeft = (leftAmplitude >> 2) * 1131292927;
        stream.volRight = (rightAmplitude >> 2) * -1409299053;
        stream.pos = (sampleIndex << 8) * 157455325;
        return index >> 1;
    }

    /**
     * Mono, one source sample per frame with the index moving down, with a volume ramp; the same
     * body as mixStereoSegmentBackward. It returns the offset reached and writes fracOffset, pos
     * and both stereo volumes.
     */
    static int mixMonoRampBackward(byte[] samples, int[] buffer, int position, int offset, int volume,
            int volumeStep, int unused, int end, int limitPosition, SampleResampler stream) {
        int sampleIndex = position >> 8;
        int limitIndex = limitPosition >> 8;
        int amplitude = volume << 2;
        int amplitudeStep = volumeStep << 2;
        int stop;
        // Indexes from the current one down to the limit index, both included, clipped to end.
        if ((stop = offset + sampleIndex - (limitIndex - 1)) > end) {
            stop = end;
        }
        // Stereo volumes are moved by their deltas for the counted frames up front.
        stream.volLeft += stream.deltaLeft * 1690570677 * (stop - offset) * 1131292927;
        stream.volRight += stream.deltaRight * 770004949 * (stop - offset) * -1409299053;
        stop -= 3;
        while (offset < stop) {
            buffer[offset++] += samples[sampleIndex--] * amplitude;
            amplitude += amplitudeStep;
            buffer[offset++] += samples[sampleIndex--] * amplitude;
            amplitude += amplitudeStep;
            buffer[offset++] += samples[sampleIndex--] * amplitude;
            amplitude += amplitudeStep;
            buffer[offset++] += samples[sampleIndex--] * amplitude;
            amplitude += amplitudeStep;
        }
        stop += 3;
        while (offset < stop) {
            buffer[offset++] += samples[sampleIndex--] * amplitude;
            amplitude += amplitudeStep;
        }
        // Final mono amplitude back to volume form, kept in fracOffset.
        stream.fracOffset = (amplitude >> 2) * -20931037;
        stream.pos = (sampleIndex << 8) * 157455325;
        return offset;
    }

    /**
     * Stereo, one source sample per frame with the index moving down, with per-channel volume
     * ramps; the same body as mixStereoNearestBackwardWrap. It returns the frame offset reached
     * and writes volLeft, volRight, fracOffset and pos.
     */
    static int mixStereoRampBackwardAlt(int unused, byte[] samples, int[] buffer, int position, int offset,
            int leftVolume, int rightVolume, int leftStep, int rightStep, int unused2, int end, int limitPosition,
            SampleResampler stream) {
        int sampleIndex = position >> 8;
        int limitIndex = limitPosition >> 8;
        int leftAmplitude = leftVolume << 2;
        int rightAmplitude = rightVolume << 2;
        int leftAmplitudeStep = leftStep << 2;
        int rightAmplitudeStep = rightStep << 2;
        int stop;
        // Indexes from the current one down to the limit index, both included, clipped to end.
        if ((stop = offset + sampleIndex - (limitIndex - 1)) > end) {
            stop = end;
        }
        // fracOffset moves by step for every counted frame before mixing starts.
        stream.fracOffset += stream.step * -2087901335 * (stop - offset) * -20931037;
        int index = offset << 1;
        int indexStop = stop << 1;
        indexStop -= 6;
        while (index < indexStop) {
            byte sample = samples[sampleIndex--];
            buffer[index++] += sample * leftAmplitude;
            leftAmplitude += leftAmplitudeStep;
            buffer[index++] += sample * rightAmplitude;
            rightAmplitude += rightAmplitudeStep;
            byte sample2 = samples[sampleIndex--];
            buffer[index++] += sample2 * leftAmplitude;
            leftAmplitude += leftAmplitudeStep;
            buffer[index++] += sample2 * rightAmplitude;
            rightAmplitude += rightAmplitudeStep;
            byte sample3 = samples[sampleIndex--];
            buffer[index++] += sample3 * leftAmplitude;
            leftAmplitude += leftAmplitudeStep;
            buffer[index++] += sample3 * rightAmplitude;
            rightAmplitude += rightAmplitudeStep;
            byte sample4 = samples[sampleIndex--];
            buffer[index++] += sample4 * leftAmplitude;
            leftAmplitude += leftAmplitudeStep;
            buffer[index++] += sample4 * rightAmplitude;
            rightAmplitude += rightAmplitudeStep;
        }
        indexStop += 6;
        while (index < indexStop) {
            byte sample = samples[sampleIndex--];
            buffer[index++] += sample * leftAmplitude;
            leftAmplitude += leftAmplitudeStep;
            buffer[index++] += sample * rightAmplitude;
            rightAmplitude += rightAmplitudeStep;
        }
        // Volumes recovered from the four-times-scale amplitudes.
        stream.volLeft = (leftAmplitude >> 2) * 1131292927;
        stream.volRight = (rightAmplitude >> 2) * -1409299053;
        stream.pos = (sampleIndex << 8) * 157455325;
        return index >> 1;
    }

    /**
     * Stereo, linear interpolation, fixed volumes, forward rate; the same body as
     * interpolateStereoSteadyForward. It returns the frame offset reached and writes pos.
     */
    static int interpolateStereoSteadyForwardAltTwo(int unused, int unused2, byte[] samples, int[] buffer,
            int position, int offset, int leftVolume, int rightVolume, int unused3, int end, int limitPosition,
            SampleResampler stream, int rate, int edgeSample) {
        int stop;
        // Frames whose next-sample read stays below the limit index.
        if (rate == 0 || (stop = offset + (limitPosition - position + rate - 257) / rate) > end) {
            stop = end;
        }
        int index = offset << 1;
        int indexStop = stop << 1;
        while (index < indexStop) {
            int sampleIndex = position >> 8;
            byte sample = samples[sampleIndex];
            int value = (sample << 8) + (samples[sampleIndex + 1] - sample) * (position & 0xff);
            buffer[index++] += value * leftVolume >> 6;
            buffer[index++] += value * rightVolume >> 6;
            position += rate;
        }
        // Frames still below limitPosition, using edgeSample as the next sample.
        if (rate == 0 || (stop = (index >> 1) + (limitPosition - position + rate - 1) / rate) > end) {
            stop = end;
        }
        indexStop = stop << 1;
        while (index < indexStop) {
            byte sample = samples[position >> 8];
            int value = (sample << 8) + (edgeSample - sample) * (position & 0xff);
            buffer[index++] += value * leftVolume >> 6;
            buffer[index++] += value * rightVolume >> 6;
            position += rate;
        }
        stream.pos = position * 157455325;
        return index >> 1;
    }

    /**
     * Mono, linear interpolation, fixed volume, forward rate; the same body as
     * interpolateMonoBackwardSegment. It returns the offset reached and writes pos.
     */
    static int interpolateMonoSteadyForwardAlt(int unused, int unused2, byte[] samples, int[] buffer, int position,
            int offset, int volume, int unused3, int end, int limitPosition, SampleResampler stream, int rate,
            int edgeSample) {
        int stop;
        // Frames whose next-sample read stays below the limit index.
        if (rate == 0 || (stop = offset + (limitPosition - position + rate - 257) / rate) > end) {
            stop = end;
        }
        while (offset < stop) {
            int sampleIndex = position >> 8;
            byte sample = samples[sampleIndex];
            buffer[offset++] += ((sample << 8) + (samples[sampleIndex + 1] - sample) * (position & 0xff)) * volume
                    >> 6;
            position += rate;
        }
        // Frames still below limitPosition, blended toward edgeSample.
        if (rate == 0 || (stop = offset + (limitPosition - position + rate - 1) / rate) > end) {
            stop = end;
        }
        while (offset < stop) {
            byte sample = samples[position >> 8];
            buffer[offset++] += ((sample << 8) + (edgeSample - sample) * (position & 0xff)) * volume >> 6;
            position += rate;
        }
        stream.pos = position * 157455325;
        return offset;
    }

    /**
     * Stereo, linear interpolation, per-channel volume ramps, forward rate; the same body as
     * interpolateStereoForward. It returns the frame offset reached and writes pos, volLeft,
     * volRight and fracOffset.
     */
    static int interpolateStereoRampForward(int unused, int unused2, byte[] samples, int[] buffer, int position,
            int offset, int leftVolume, int rightVolume, int leftStep, int rightStep, int unused3, int end,
            int limitPosition, SampleResampler stream, int rate, int edgeSample) {
        // Together with the addition at the end, fracOffset moves by step for every frame mixed.
        stream.fracOffset -= stream.step * -2087901335 * offset * -20931037;
        int stop;
        // Frames whose next-sample read stays below the limit index.
        if (rate == 0 || (stop = offset + (limitPosition - position + rate - 257) / rate) > end) {
            stop = end;
        }
        int index = offset << 1;
        int indexStop = stop << 1;
        while (index < indexStop) {
            int sampleIndex = position >> 8;
            byte sample = samples[sampleIndex];
            int value = (sample << 8) + (samples[sampleIndex + 1] - sample) * (position & 0xff);
            buffer[index++] += value * leftVolume >> 6;
            leftVolume += leftStep;
            buffer[index++] += value * rightVolume >> 6;
            rightVolume += rightStep;
            position += rate;
        }
        // Frames still below limitPosition; the next sample for these is edgeSample.
        if (rate == 0 || (stop = (index >> 1) + (limitPosition - position + rate - 1) / rate) > end) {
            stop = end;
        }
        indexStop = stop << 1;
        while (index < indexStop) {
            byte sample = samples[position >> 8];
            int value = (sample << 8) + (edgeSample - sample) * (position & 0xff);
            buffer[index++] += value * leftVolume >> 6;
            leftVolume += leftStep;
            buffer[index++] += value * rightVolume >> 6;
            rightVolume += rightStep;
            position += rate;
        }
        int mixed = index >> 1;
        stream.fracOffset += stream.step * -2087901335 * mixed * -20931037;
        // Ramped volumes written back for the following call.
        stream.volLeft = leftVolume * 1131292927;
        stream.volRight = rightVolume * -1409299053;
        stream.pos = position * 157455325;
        return mixed;
    }

    /**
     * Mono, linear interpolation with a volume ramp, negative rate; the same body as
     * interpolateMonoBackwardRamp. It returns the offset reached and writes fracOffset, pos and
     * both stereo volumes.
     */
    static int interpolateMonoRampBackwardAlt(int unused, int unused2, byte[] samples, int[] buffer, int position,
            int offset, int volume, int volumeStep, int unused3, int end, int limitPosition, SampleResampler stream,
            int rate, int edgeSample) {
        // Net of the additions at the end, the stereo volumes advance one delta per frame mixed.
        stream.volLeft -= stream.deltaLeft * 1690570677 * offset * 1131292927;
        stream.volRight -= stream.deltaRight * 770004949 * offset * -1409299053;
        int stop;
        // Frames while the lower read index stays at or above the limit index.
        if (rate == 0 || (stop = offset + (limitPosition + 256 - position + rate) / rate) > end) {
            stop = end;
        }
        while (offset < stop) {
            int sampleIndex = position >> 8;
            byte sample = samples[sampleIndex - 1];
            buffer[offset++] += ((sample << 8) + (samples[sampleIndex] - sample) * (position & 0xff)) * volume >> 6;
            volume += volumeStep;
            position += rate;
        }
        // Frames left while position is still at or above limitPosition.
        if (rate == 0 || (stop = offset + (limitPosition - position + rate) / rate) > end) {
            stop = end;
        }
        while (offset < stop) {
            buffer[offset++] += ((edgeSample << 8) + (samples[position >> 8] - edgeSample) * (position & 0xff))
                    * volume >> 6;
            volume += volumeStep;
            position += rate;
        }
        stream.volLeft += stream.deltaLeft * 1690570677 * offset * 1131292927;
        stream.volRight += stream.deltaRight * 770004949 * offset * -1409299053;
        // The mono volume reached is stored in fracOffset.
        stream.fracOffset = volume * -20931037;
        stream.pos = position * 157455325;
        return offset;
    }

    /**
     * Stereo kernel with linear interpolation at fixed left and right volumes for a forward rate.
     * mixForwardLoop calls it on its steady stereo path. It returns the frame offset reached and
     * writes pos.
     */
    static int interpolateMonoSegmentForward(int unused, int unused2, byte[] samples, int[] buffer, int position,
            int offset, int leftVolume, int rightVolume, int unused3, int end, int limitPosition,
            SampleResampler stream, int rate, int edgeSample) {
        int stop;
        // Frames whose next-sample read stays below the limit index; a zero rate takes the whole
        // span.
        if (rate == 0 || (stop = offset + (limitPosition - position + rate - 257) / rate) > end) {
            stop = end;
        }
        int index = offset << 1;
        int indexStop = stop << 1;
        while (index < indexStop) {
            int sampleIndex = position >> 8;
            byte sample = samples[sampleIndex];
            // Sample blended toward the next one by the fraction byte, scaled by 256.
            int value = (sample << 8) + (samples[sampleIndex + 1] - sample) * (position & 0xff);
            buffer[index++] += value * leftVolume >> 6;
            buffer[index++] += value * rightVolume >> 6;
            position += rate;
        }
        // Frames still below limitPosition, which blend toward edgeSample.
        if (rate == 0 || (stop = (index >> 1) + (limitPosition - position + rate - 1) / rate) > end) {
            stop = end;
        }
        indexStop = stop << 1;
        while (index < indexStop) {
            byte sample = samples[position >> 8];
            int value = (sample << 8) + (edgeSample - sample) * (position & 0xff);
            buffer[index++] += value * leftVolume >> 6;
            buffer[index++] += value * rightVolume >> 6;
            position += rate;
        }
        stream.pos = position * 157455325;
        return index >> 1;
    }

    /**
     * Stereo, one source sample per frame with the index moving up, fixed volumes. mixForwardLoop
     * calls it on its steady stereo path when the stride is one whole sample. It returns the frame
     * offset reached and writes pos with a zero fraction.
     */
    static int mixNearestStereoForwardWrap0(int unused, byte[] samples, int[] buffer, int position, int offset,
            int leftVolume, int rightVolume, int unused2, int end, int limitPosition, SampleResampler stream) {
        int sampleIndex = position >> 8;
        int limitIndex = limitPosition >> 8;
        int leftAmplitude = leftVolume << 2;
        int rightAmplitude = rightVolume << 2;
        int stop;
        // Frames until the limit index, clipped to end. From index 2 with limit index 7 and offset
        // 0, five frames.
        if ((stop = offset + limitIndex - sampleIndex) > end) {
            stop = end;
        }
        int index = offset << 1;
        int indexStop = stop << 1;
        // The unrolled loop needs eight ints of room, so it stops 6 short of indexStop; for five
        // frames it mixes four, and the loop below mixes the fifth.
        indexStop -= 6;
        while (index < indexStop) {
            byte sample = samples[sampleIndex++];
            buffer[index++] += sample * leftAmplitude;
            buffer[index++] += sample * rightAmplitude;
            byte sample2 = samples[sampleIndex++];
            buffer[index++] += sample2 * leftAmplitude;
            buffer[index++] += sample2 * rightAmplitude;
            byte sample3 = samples[sampleIndex++];
            buffer[index++] += sample3 * leftAmplitude;
            buffer[index++] += sample3 * rightAmplitude;
            byte sample4 = samples[sampleIndex++];
            buffer[index++] += sample4 * leftAmplitude;
            buffer[index++] += sample4 * rightAmplitude;
        }
        indexStop += 6;
        while (index < indexStop) {
            byte sample = samples[sampleIndex++];
            buffer[index++] += sample * leftAmplitude;
            buffer[index++] += sample * rightAmplitude;
        }
        // pos lands on the limit index when the limit is reached, which callers count as crossing
        // it.
        stream.pos = (sampleIndex << 8) * 157455325;
        return index >> 1;
    }
}
