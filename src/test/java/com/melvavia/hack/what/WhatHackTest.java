/*
 * Robolectric test of What_hack's spinners and btn_iagree. It checks a few spinner entries, then
 * clicks with the default selections, with only spn_what chosen, and with both spn_what and
 * spn_method chosen.
 */
package com.melvavia.hack.what;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The three spinners, and I Agree only with a real choice of what and method. */
@RunWith(RobolectricTestRunner.class)
public class WhatHackTest {

	@Test
	public void realChoicesOfWhatAndMethodOpenProcess() {
		What_hack what = Robolectric.buildActivity(What_hack.class).setup().get();
		Spinner spnWhat = what.findViewById(R.id.spn_what);
		Spinner spnHistory = what.findViewById(R.id.spn_history);
		Spinner spnMethod = what.findViewById(R.id.spn_method);
		assertEquals("Messages", spnWhat.getItemAtPosition(1));
		assertEquals("Last 60 Days", spnHistory.getItemAtPosition(4));
		assertEquals(3, spnMethod.getCount());

		// All spinners start at position 0, which counts as no choice, so the click shows the
		// toast.
		what.findViewById(R.id.btn_iagree).performClick();
		assertEquals("Please Select Option", ShadowToast.getTextOfLatestToast());

		// spn_history stays at 0 throughout, so a choice there is not required; spn_what alone
		// starts nothing.
		spnWhat.setSelection(4);
		what.findViewById(R.id.btn_iagree).performClick();
		assertNull(shadowOf(what).getNextStartedActivity());
		assertFalse(what.isFinishing());

		spnMethod.setSelection(2);
		what.findViewById(R.id.btn_iagree).performClick();
		assertEquals(Process.class.getName(), shadowOf(what).getNextStartedActivity().getComponent().getClassName());
		assertTrue(what.isFinishing());
	}
}
