package app.fragments;

import com.my.tools.worldtime.datamodel.WorldTimeEntity;

import com.google.gson.reflect.TypeToken;

/**
 * world time adapter
 */
public final class WorldTimeAdapter extends TypeToken<WorldTimeEntity> {
}
