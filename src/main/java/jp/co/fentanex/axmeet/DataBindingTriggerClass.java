package jp.co.fentanex.axmeet;

/**
 * Trigger DataBinding Class
 * <p/>
 * Simply put this class is empty and does nothing.
 */
public class DataBindingTriggerClass {
}
