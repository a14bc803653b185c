/*
 * Base for fragments that report to their host activity through ResultCallback. Attaching throws
 * unless the context implements it. Creation sets the platform move transition as the
 * shared-element enter transition and asks the subclass to apply its window background.
 * Destruction cancels every animation in runningAnimations.
 */
package cun.ttn.rplx.uno.sys.mainui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.animation.Animation;

import app.mainui.actions.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsBaseFragment extends Fragment
{
	public
	boolean backBlocked = false;
	public
	Transition moveTransition;
	public ResultCallback listener;
	public List<Animation> runningAnimations = new ArrayList<>();

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		if (context instanceof ResultCallback)
		{
			listener = (ResultCallback) context;
		}
		else
		{
			throw new RuntimeException(context.toString()
					                           + " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setAllowEnterTransitionOverlap(true);
		moveTransition = TransitionInflater.from(getContext()).inflateTransition(android.R.transition.move);
		setSharedElementEnterTransition(moveTransition);
		// This runs inside onCreate, so an override can't rely on views from onCreateView, which
		// comes later.
		applyWindowBackground();
	}

	public abstract void applyWindowBackground();

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		for (Animation anim : runningAnimations)
		{
			anim.cancel();
		}
	}
}
