/*
 * Three constants naming confirm, cancel and unknown dialog button kinds.
 */
package lib.common.core.constant;

/**
 * 确认对话框按钮的类型，点击时由页面的 onClick 读取
 */
public enum DialogType {
    VIEW_TYPE_UNKNOWN,
    VIEW_TYPE_DIALOG_CONFIRM,
    VIEW_TYPE_DIALOG_CANCEL
}
