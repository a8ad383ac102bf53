package com.alnevex.nutil.base;

/**
 * An activity that hosts child activities; ActivityStack returns the group in place of a child.
 */
public class BaseGciActivtiyGroup extends BaseActivity {
}
