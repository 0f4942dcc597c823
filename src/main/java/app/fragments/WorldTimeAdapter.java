package app.fragments;

import com.my.tools.worldtime.datamodel.WorldTimeEntity;

import app.adapter.BaseListAdapter;

/**
 * world time adapter
 */
public final class WorldTimeAdapter extends BaseListAdapter<WorldTimeEntity> {
}
