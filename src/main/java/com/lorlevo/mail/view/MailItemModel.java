/*
 * Callbacks a mail row fires to open or delete mail.
 */
package com.lorlevo.mail.view;

/**
 * <p>Title: 邮件条目监听模型</p>
 */
public interface MailItemModel {
    public void viewContent();
    public void delete();
}
