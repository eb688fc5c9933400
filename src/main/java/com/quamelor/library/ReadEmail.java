/*
 * Polls an IMAP inbox until a mail whose subject contains the policy number appears, reconnecting
 * on each pass, and fails the TestNG test once the configured wait runs out.
 */
package com.quamelor.library;

import java.util.Properties;

import org.aeonbits.owner.ConfigFactory;
import org.testng.Assert;

import com.quamelor.base.FrameworkConfig;

import jakarta.mail.Folder;
import jakarta.mail.Message;
import jakarta.mail.MessagingException;
import jakarta.mail.Session;
import jakarta.mail.Store;

/**
 * Reads a mailbox over IMAP for the mail about a policy
 *
 */
public class ReadEmail {

	private FrameworkConfig config = ConfigFactory.create(FrameworkConfig.class);

	/**
	 * Waits, at most MailWaitSeconds, for a mail whose subject holds the policy number; fails when none arrives
	 */
	public void emailVerify(String mailAddress, String mailPassword, String policyNumber) {
		// Deadline in epoch milliseconds; the do-while scans at least once even when
		// MailWaitSeconds is zero.
		long until = System.currentTimeMillis() + config.MailWaitSeconds() * 1000L;
		try {
			do {
				Store store = Session.getInstance(new Properties()).getStore("imap");
				store.connect(config.MailHost(), config.MailImapPort(), mailAddress, mailPassword);
				try {
					Folder inbox = store.getFolder("INBOX");
					inbox.open(Folder.READ_ONLY);
					for (Message message : inbox.getMessages()) {
						if (message.getSubject() != null && message.getSubject().contains(policyNumber)) {
							System.out.println("Mail received: " + message.getSubject());
							return;
						}
					}
				} finally {
					// Runs in finally, so the connection is released even when a match returns
					// from inside the loop.
					store.close();
				}
				// A pass can end past the deadline, so the whole wait may exceed MailWaitSeconds
				// by up to one scan plus this pause.
				Thread.sleep(2000);
			} while (System.currentTimeMillis() < until);
		} catch (MessagingException | InterruptedException e) {
			throw new IllegalStateException("Mailbox " + mailAddress + " could not be read", e);
		}
		Assert.fail("No mail about policy " + policyNumber + " reached " + mailAddress);
	}
}
