/*
 * Mixes a queue of sound channels into an int sample array, or moves them forward in time without
 * writing output. Each mix or skip pass first hands the span to the shared MixBuffer. It then
 * walks the channel queue, leaving out channels the session marks as skipped. Each remaining
 * channel is fed in chunks that never exceed its remaining count, and when a chunk runs out, the
 * session's fillNext decides whether that channel is done for this call. For sources with flag bit
 * 0x4 and a negative state, a 20-bit phase accumulator decides when the channel's resampler is
 * replaced by a fresh one from its factory; the old resampler keeps mixing to the end of the span
 * and is given to the MixBuffer once it is finished. The get methods walk the same queue with
 * first/next, so they share its iteration position.
 */
package unnamed;

public class MixerChain extends AbstractMixer {

	/**
	 * Channel nodes in mix order; the queue also holds the position that first/next move, and the
	 * get methods below depend on it.
	 */
	LinkedQueue channels = new LinkedQueue();

	/**
	 * Supplies per-source flags, rates and loop modes, decides which channels to skip, and refills
	 * a channel through fillNext; set only by the constructor.
	 */
	SessionData session;

	/**
	 * Mixed or advanced before any channel in every pass; replaced resamplers that report finished
	 * are handed to it.
	 */
	MixBuffer buffer = new MixBuffer();

	/**
	 * Runs the same loop as mixSamples. Example: asked for 100 samples with 30 remaining, it mixes
	 * 30, moves the offset by 30 and passes the other 70 to fillNext, then repeats with the
	 * refilled count unless fillNext returns true.
	 */
	@Override
	void mixSamplesB(int[] is, int i, int i_60_) {
		buffer.mixSamples(is, i, i_60_);
		for (ChannelNode channel = (ChannelNode) channels.first((byte) 51); null != channel;
				channel = (ChannelNode) channels.next(-653114006)) {
			if (!session.isSkipped(channel, (byte) 32)) {
				int i_61_ = i;
				int i_62_ = i_60_;
				for (;;) {
					// The remaining count covers the rest of the request, so mix it all and
					// subtract it; the limit passed is the end of the requested span.
					if (i_62_ <= channel.remaining * 1359429749) {
						mixChannel(channel, is, i_61_, i_62_, i_61_ + i_62_, 978701103);
						channel.remaining -= i_62_ * -917729315;
						break;
					}
					// Otherwise drain what is left and shift offset and count by that amount
					// before fillNext, because fillNext receives the position where the next data
					// must start.
					mixChannel(channel, is, i_61_, channel.remaining * 1359429749, i_61_ + i_62_, -1093474542);
					i_61_ += channel.remaining * 1359429749;
					i_62_ -= channel.remaining * 1359429749;
					// A true result ends this channel for the call; false loops again with the new
					// remaining count.
					if (session.fillNext(channel, is, i_61_, i_62_, 1664268849)) {
						break;
					}
				}
			}
		}
	}

	/**
	 * Always 0 for the chain.
	 */
	@Override
	int getVolume() {
		return 0;
	}

	/**
	 * Continues from the queue's current position, not from the head, and returns the first
	 * following channel that has a resampler, or null when the queue runs out; getParent and
	 * getPrevious call it after checking the head.
	 */
	@Override
	AbstractMixer getNext() {
		try {
			for (;;) {
				ChannelNode current = (ChannelNode) channels.next(-183039591);
				if (null == current) {
					break;
				}
				if (current.mixer != null) {
					return current.mixer;
				}
			}
			return null;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aib.j(" + ')');
		}
	}

	/**
	 * Always 0.
	 */
	@Override
	int getLevel() {
		try {
			return 0;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aib.l(" + ')');
		}
	}

	/**
	 * Moves time forward by i samples without writing output. The buffer is advanced first, then
	 * each unskipped channel is stepped through advanceD in chunks bounded by its remaining count.
	 * fillNext gets a null array because nothing is written. setLevel, setRate and setVolume run
	 * the same steps.
	 */
	@Override
	void setPan(int i) {
		buffer.setLevel(i);
		for (ChannelNode current = (ChannelNode) channels.first((byte) 36); null != current;
				current = (ChannelNode) channels.next(915360357)) {
			if (!session.isSkipped(current, (byte) 106)) {
				int i_63_ = i;
				for (;;) {
					if (i_63_ <= 1359429749 * current.remaining) {
						advanceD(current, i_63_, (byte) 9);
						current.remaining -= -917729315 * i_63_;
						break;
					}
					advanceD(current, current.remaining * 1359429749, (byte) 11);
					i_63_ -= current.remaining * 1359429749;
					if (session.fillNext(current, null, 0, i_63_, 1638182920)) {
						break;
					}
				}
			}
		}
	}

	@Override
	void setLevel(int i) {
		try {
			buffer.setLevel(i);
			for (ChannelNode current = (ChannelNode) channels.first((byte) 74); null != current;
					current = (ChannelNode) channels.next(979137250)) {
				if (!session.isSkipped(current, (byte) 69)) {
					int i_64_ = i;
					for (;;) {
						if (i_64_ <= 1359429749 * current.remaining) {
							advanceD(current, i_64_, (byte) 69);
							current.remaining -= -917729315 * i_64_;
							break;
						}
						advanceD(current, current.remaining * 1359429749, (byte) 20);
						i_64_ -= current.remaining * 1359429749;
						if (session.fillNext(current, null, 0, i_64_, 1902343989)) {
							break;
						}
					}
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aib.s(" + ')');
		}
	}

	/**
	 * Any pass over a non-empty queue calls into the session, so it must be set before mixing.
	 */
	MixerChain(SessionData sessionData) {
		try {
			session = sessionData;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aib.<init>(" + ')');
		}
	}

	/**
	 * Skips i samples on one channel without output. For a flagged source with a negative state,
	 * the 20-bit phase is advanced by i*ratio and wrapped. If the phase wraps within these i
	 * samples, the resampler is replaced at the old one's position, and i becomes the samples past
	 * the wrap, so only that part advances the new resampler. Example: ratio 4096 and phase 0 give
	 * advance 256; skipping 300 leaves phase 180224, and i becomes 44.
	 */
	void advanceA(ChannelNode channel, int i) {
		if ((session.flags[1412280613 * channel.sourceIndex] & 0x4) != 0 && 1176033803 * channel.state < 0) {
			int ratio = session.rates[1412280613 * channel.sourceIndex] /
					AudioConfig.sampleRate;
			// Samples needed until the phase reaches 1048576, rounded up: ceil((1048576 - phase) /
			// ratio).
			int advance = (ratio + 1048575 - 775263073 * channel.fraction) / ratio;
			channel.fraction = -1707061087 * (i * ratio + 775263073 * channel.fraction & 0xfffff);
			if (advance <= i) {
				SampleResampler sampler = channel.mixer;
				// Loop mode 0 keeps the old loop start. Any other mode makes the new resampler
				// loop from 0, and the session is told whether the sound's slot entry is negative.
				if (session.loopModes[channel.sourceIndex * 1412280613] == 0) {
					channel.mixer = channel.factory.create(sampler.getPosition(-1496668117),
							sampler.getLoopStart((byte) 8), sampler.getLoopEnd((byte) -119));
				} else {
					channel.mixer = channel.factory.create(sampler.getPosition(-1496668117), 0,
							sampler.getLoopEnd((byte) -119));
					session.updateLoop(channel, channel.sound.data[channel.slot * -843173397] < 0, (byte) -113);
				}
				// A negative slot entry makes the new resampler play with step -1.
				if (channel.sound.data[-843173397 * channel.slot] < 0) {
					channel.mixer.setStep(-1, -792133193);
				}
				i = channel.fraction * 775263073 / ratio;
			}
		}
		channel.mixer.setLevel(i);
	}

	/**
	 * Starts a fresh walk and returns the head channel's resampler. Otherwise it falls through to
	 * getNext, which continues past the head, so an empty queue, or a queue with no resampler,
	 * gives null.
	 */
	@Override
	AbstractMixer getParent() {
		ChannelNode head = (ChannelNode) channels.first((byte) 57);
		if (head == null) {
			return null;
		}
		if (null != head.mixer) {
			return head.mixer;
		}
		return getNext();
	}

	/**
	 * The same scan as getNext, from the current queue position.
	 */
	@Override
	AbstractMixer getSibling() {
		for (;;) {
			ChannelNode current = (ChannelNode) channels.next(-808123147);
			if (null == current) {
				break;
			}
			if (current.mixer != null) {
				return current.mixer;
			}
		}
		return null;
	}

	/**
	 * The same scan as getNext, from the current queue position.
	 */
	@Override
	AbstractMixer getTail() {
		for (;;) {
			ChannelNode current = (ChannelNode) channels.next(246864378);
			if (null == current) {
				break;
			}
			if (current.mixer != null) {
				return current.mixer;
			}
		}
		return null;
	}

	/**
	 * The same scan as getNext, from the current queue position.
	 */
	@Override
	AbstractMixer getChild() {
		for (;;) {
			ChannelNode current = (ChannelNode) channels.next(491393269);
			if (null == current) {
				break;
			}
			if (current.mixer != null) {
				return current.mixer;
			}
		}
		return null;
	}

	/**
	 * Adds the requested span into is: the MixBuffer first, then each unskipped channel through
	 * mixChannel, in chunks that never pass the channel's remaining count.
	 */
	@Override
	void mixSamples(int[] is, int i, int i_87_) {
		try {
			buffer.mixSamples(is, i, i_87_);
			for (ChannelNode channel = (ChannelNode) channels.first((byte) 33); null != channel;
					channel = (ChannelNode) channels.next(-1815671811)) {
				if (!session.isSkipped(channel, (byte) 114)) {
					int i_88_ = i;
					int i_89_ = i_87_;
					for (;;) {
						if (i_89_ <= channel.remaining * 1359429749) {
							mixChannel(channel, is, i_88_, i_89_, i_88_ + i_89_, 419261573);
							channel.remaining -= i_89_ * -917729315;
							break;
						}
						mixChannel(channel, is, i_88_, 1359429749 * channel.remaining, i_88_ + i_89_, 1356260853);
						i_88_ += channel.remaining * 1359429749;
						i_89_ -= channel.remaining * 1359429749;
						if (session.fillNext(channel, is, i_88_, i_89_, 1732827071)) {
							break;
						}
					}
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aib.z(" + ')');
		}
	}

	/**
	 * Skip-ahead used by the set methods; for the same inputs it takes the steps of advanceA and
	 * ends with the current resampler advanced by i.
	 */
	void advanceD(ChannelNode channel, int i, byte b) {
		try {
			if ((session.flags[1412280613 * channel.sourceIndex] & 0x4) != 0) {
				if (b <= 1) {
					for (;;) {
						/* empty */
					}
				}
				if (1176033803 * channel.state < 0) {
					if (b <= 1) {
						return;
					}
					int ratio = session.rates[channel.sourceIndex * 1412280613] / AudioConfig.sampleRate;
					int advance = (ratio + 1048575 - 775263073 * channel.fraction) / ratio;
					channel.fraction = -1707061087 * (i * ratio + 775263073 * channel.fraction & 0xfffff);
					if (advance <= i) {
						if (b <= 1) {
							for (;;) {
								/* empty */
							}
						}
						SampleResampler sampler = channel.mixer;
						if (session.loopModes[channel.sourceIndex * 1412280613] == 0) {
							if (b <= 1) {
								throw new IllegalStateException();
							}
							channel.mixer = channel.factory.create(sampler.getPosition(-1496668117),
									sampler.getLoopStart((byte) -77), sampler.getLoopEnd((byte) -8));
						} else {
							channel.mixer = channel.factory.create(sampler.getPosition(-1496668117), 0,
									sampler.getLoopEnd((byte) -11));
							SessionData sessionData = session;
							boolean bool;
							if (channel.sound.data[channel.slot * -843173397] < 0) {
								if (b <= 1) {
									for (;;) {
										/* empty */
									}
								}
								bool = true;
							} else {
								bool = false;
							}
							sessionData.updateLoop(channel, bool, (byte) -1);
						}
						if (channel.sound.data[-843173397 * channel.slot] < 0) {
							if (b <= 1) {
								return;
							}
							channel.mixer.setStep(-1, -1795644553);
						}
						i = channel.fraction * 775263073 / ratio;
					}
				}
			}
			channel.mixer.setLevel(i);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aib.ax(" + ')');
		}
	}

	/**
	 * The same loop as mixSamples, without the exception tag.
	 */
	@Override
	void mixSamplesC(int[] is, int i, int i_104_) {
		buffer.mixSamples(is, i, i_104_);
		for (ChannelNode channel = (ChannelNode) channels.first((byte) 113); null != channel;
				channel = (ChannelNode) channels.next(-597414957)) {
			if (!session.isSkipped(channel, (byte) 40)) {
				int i_105_ = i;
				int i_106_ = i_104_;
				for (;;) {
					if (i_106_ <= channel.remaining * 1359429749) {
						mixChannel(channel, is, i_105_, i_106_, i_105_ + i_106_, 1829529649);
						channel.remaining -= i_106_ * -917729315;
						break;
					}
					mixChannel(channel, is, i_105_, 1359429749 * channel.remaining, i_105_ + i_106_,
							-158015524);
					i_105_ += channel.remaining * 1359429749;
					i_106_ -= channel.remaining * 1359429749;
					if (session.fillNext(channel, is, i_105_, i_106_, 2004708826)) {
						break;
					}
				}
			}
		}
	}

	/**
	 * The same steps as advanceA.
	 */
	void advanceB(ChannelNode channel, int i) {
		if ((session.flags[1412280613 * channel.sourceIndex] & 0x4) != 0 && 1176033803 * channel.state < 0) {
			int ratio = session.rates[1412280613 * channel.sourceIndex] /
					AudioConfig.sampleRate;
			int advance = (ratio + 1048575 - 775263073 * channel.fraction) / ratio;
			channel.fraction = -1707061087 * (i * ratio + 775263073 * channel.fraction & 0xfffff);
			if (advance <= i) {
				SampleResampler sampler = channel.mixer;
				if (session.loopModes[channel.sourceIndex * 1412280613] == 0) {
					channel.mixer = channel.factory.create(sampler.getPosition(-1496668117),
							sampler.getLoopStart((byte) 109), sampler.getLoopEnd((byte) -79));
				} else {
					channel.mixer = channel.factory.create(sampler.getPosition(-1496668117), 0,
							sampler.getLoopEnd((byte) -77));
					session.updateLoop(channel, channel.sound.data[channel.slot * -843173397] < 0, (byte) -116);
				}
				if (channel.sound.data[-843173397 * channel.slot] < 0) {
					channel.mixer.setStep(-1, -1547261256);
				}
				i = channel.fraction * 775263073 / ratio;
			}
		}
		channel.mixer.setLevel(i);
	}

	@Override
	void setRate(int i) {
		buffer.setLevel(i);
		for (ChannelNode next = (ChannelNode) channels.first((byte) 77); null != next;
				next = (ChannelNode) channels.next(-614295467)) {
			if (!session.isSkipped(next, (byte) 88)) {
				int i_29_ = i;
				for (;;) {
					if (i_29_ <= 1359429749 * next.remaining) {
						advanceD(next, i_29_, (byte) 90);
						next.remaining -= -917729315 * i_29_;
						break;
					}
					advanceD(next, 1359429749 * next.remaining, (byte) 87);
					i_29_ -= next.remaining * 1359429749;
					if (session.fillNext(next, null, 0, i_29_, 2069958265)) {
						break;
					}
				}
			}
		}
	}

	@Override
	void setVolume(int i) {
		buffer.setLevel(i);
		for (ChannelNode current = (ChannelNode) channels.first((byte) 29); null != current;
				current = (ChannelNode) channels.next(-814077282)) {
			if (!session.isSkipped(current, (byte) 5)) {
				int i_53_ = i;
				for (;;) {
					if (i_53_ <= 1359429749 * current.remaining) {
						advanceD(current, i_53_, (byte) 126);
						current.remaining -= -917729315 * i_53_;
						break;
					}
					advanceD(current, current.remaining * 1359429749, (byte) 82);
					i_53_ -= current.remaining * 1359429749;
					if (session.fillNext(current, null, 0, i_53_, 1696730817)) {
						break;
					}
				}
			}
		}
	}

	/**
	 * The same as getParent, with exceptions tagged.
	 */
	@Override
	AbstractMixer getPrevious() {
		try {
			ChannelNode head = (ChannelNode) channels.first((byte) 71);
			if (head == null) {
				return null;
			}
			if (null != head.mixer) {
				return head.mixer;
			}
			return getNext();
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aib.r(" + ')');
		}
	}

	/**
	 * The same steps as advanceA.
	 */
	void advanceC(ChannelNode channel, int i) {
		if ((session.flags[1412280613 * channel.sourceIndex] & 0x4) != 0 && 1176033803 * channel.state < 0) {
			int ratio = session.rates[1412280613 * channel.sourceIndex] /
					AudioConfig.sampleRate;
			int advance = (ratio + 1048575 - 775263073 * channel.fraction) / ratio;
			channel.fraction = -1707061087 * (i * ratio + 775263073 * channel.fraction & 0xfffff);
			if (advance <= i) {
				SampleResampler sampler = channel.mixer;
				if (session.loopModes[channel.sourceIndex * 1412280613] == 0) {
					channel.mixer = channel.factory.create(sampler.getPosition(-1496668117),
							sampler.getLoopStart((byte) 73), sampler.getLoopEnd((byte) -76));
				} else {
					channel.mixer = channel.factory.create(sampler.getPosition(-1496668117), 0,
							sampler.getLoopEnd((byte) -46));
					session.updateLoop(channel, channel.sound.data[channel.slot * -843173397] < 0, (byte) 1);
				}
				if (channel.sound.data[-843173397 * channel.slot] < 0) {
					channel.mixer.setStep(-1, -1915095833);
				}
				i = channel.fraction * 775263073 / ratio;
			}
		}
		channel.mixer.setLevel(i);
	}

	/**
	 * Mixes count samples at offset into dest for one channel; limit is the end of the caller's
	 * span. For a flagged source with a negative state, the phase splits the span. Each time the
	 * phase would reach 1048576, the current resampler mixes up to that point and is replaced by a
	 * new one at its position. The old resampler, after advance(nextRepeatTime), mixes on from
	 * there to limit. Leftover samples go to whichever resampler is current at the end.
	 */
	void mixChannel(ChannelNode channel, int[] dest, int offset, int count, int limit, int flag) {
		try {
			if (0 != (session.flags[channel.sourceIndex * 1412280613] & 0x4)) {
				if (flag == -1836851391) {
					throw new IllegalStateException();
				}
				if (1176033803 * channel.state < 0) {
					if (flag == -1836851391) {
						return;
					}
					int ratio = session.rates[1412280613 * channel.sourceIndex] / AudioConfig.sampleRate;
					while (true) {
						int advance = (ratio + 1048575 - 775263073 * channel.fraction) / ratio;
						// Too few samples to reach the wrap: add count*ratio to the phase and let
						// the final mix take them.
						if (advance > count) {
							channel.fraction += -1707061087 * (count * ratio);
							break;
						}
						channel.mixer.mixSamples(dest, offset, advance);
						offset += advance;
						count -= advance;
						// The phase moves by the mixed samples minus one full unit, keeping only
						// the overshoot; with ratio 4096, phase 0 and advance 256, it returns to
						// 0.
						channel.fraction += -1707061087 * (ratio * advance - 1048576);
						// The repeat length is a hundredth of the output rate, shortened to
						// 262144/ratio when that is smaller; with ratio 8192 the candidate is 32.
						int nextRepeatTime = AudioConfig.sampleRate / 100;
						int candidate = 262144 / ratio;
						if (candidate < nextRepeatTime) {
							if (flag == -1836851391) {
								return;
							}
							nextRepeatTime = candidate;
						}
						SampleResampler old = channel.mixer;
						if (0 == session.loopModes[channel.sourceIndex * 1412280613]) {
							channel.mixer = channel.factory.create(old.getPosition(-1496668117),
									old.getLoopStart((byte) -64), old.getLoopEnd((byte) -92));
						} else {
							channel.mixer = channel.factory.create(old.getPosition(-1496668117), 0,
									old.getLoopEnd((byte) -24));
							SessionData sessionData = session;
							boolean bool;
							if (channel.sound.data[-843173397 * channel.slot] < 0) {
								if (flag == -1836851391) {
									for (;;) {
										/* empty */
									}
								}
								bool = true;
							} else {
								bool = false;
							}
							sessionData.updateLoop(channel, bool, (byte) -120);
							// In looping mode the new resampler also gets the repeat length and
							// the old loop start.
							channel.mixer.setRepeat(nextRepeatTime, old.getLoopStart((byte) -61), 1990963599);
						}
						if (channel.sound.data[channel.slot * -843173397] < 0) {
							if (flag != -1836851391) {
								channel.mixer.setStep(-1, -1856101147);
							} else {
								return;
							}
						}
						// The old resampler keeps sounding over the rest of the span, from offset
						// to limit, and goes to the MixBuffer once it reports finished.
						old.advance(nextRepeatTime, (byte) -21);
						old.mixSamples(dest, offset, limit - offset);
						if (old.isFinished(469773663)) {
							buffer.track(old);
						}
					}
				}
			}
			// Reached directly for plain channels, and after the loop for the samples left past
			// the last wrap.
			channel.mixer.mixSamples(dest, offset, count);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aib.m(" + ')');
		}
	}

	/**
	 * Pops the top int from the request's int stack, lowering the size before reading. It then
	 * writes that value with writeByte into a new outgoing packet built with the protocol id and
	 * the outgoing cipher of the Packet that PacketPool returns, and sends it through that Packet.
	 */
	static final void sendStackValue(RenderRequest request, int i) {
		try {
			int value = request.intStack[(request.intStackSize -= -940205637) * 1632650099];
			Packet packet = PacketPool.resolveActivePanel((short) 3196);
			OutgoingPacket pkt = ModelLoader2.createPacket(Network.protocolId, packet.outCipher, -1988084369);
			pkt.buffer.writeByte(value, (byte) 59);
			packet.send(pkt, (byte) -33);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "aib.acd(" + ')');
		}
	}
}
