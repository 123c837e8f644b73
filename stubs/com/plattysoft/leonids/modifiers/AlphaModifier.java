/*
 * Replaces the Leonids particle library, which no registry here serves: moves a particle's
 * alpha (0-255; above 255 draws as opaque) from initial to final between startMs and endMs of
 * its life, and keeps the final alpha after that.
 */
package com.plattysoft.leonids.modifiers;

import com.plattysoft.leonids.ParticleSystem;

public class AlphaModifier implements ParticleModifier {
	private final int initial;
	private final int end;
	private final long startMs;
	private final long endMs;

	public AlphaModifier(int initial, int end, long startMs, long endMs) {
		this.initial = initial;
		this.end = end;
		this.startMs = startMs;
		this.endMs = endMs;
	}

	@Override
	public void apply(ParticleSystem.Particle particle, long age) {
		// Before startMs the alpha is left as it is, unlike Leonids, which sets the initial value
		// there.
		if (age >= startMs) {
			particle.alpha = initial + (end - initial) * ParticleSystem.progress(age, startMs, endMs);
		}
	}
}
