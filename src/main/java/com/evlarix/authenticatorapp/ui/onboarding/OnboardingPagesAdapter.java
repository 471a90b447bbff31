package com.evlarix.authenticatorapp.ui.onboarding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The four onboarding pages of the horizontal list. Each page is a view the activity inflated once,
 * so every position has its own view type and its own holder.
 */
public final class OnboardingPagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final OnboardingActivity activity;

    public OnboardingPagesAdapter(OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View page;
        if (viewType == 0) {
            page = activity.page1Binding.root;
        } else if (viewType == 1) {
            page = activity.page2Binding.root;
        } else if (viewType == 2) {
            page = activity.page3Binding.root;
        } else {
            page = activity.page4Binding.root;
        }
        // A page view can sit in one parent only.
        if (page.getParent() instanceof ViewGroup) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new RecyclerView.ViewHolder(page) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }
}
