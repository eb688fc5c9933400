// ePolicy and Kiosk stand-in: the script their pages share

function q(name) {
	return new URLSearchParams(location.search).get(name) || '';
}

function signIn(portal) {
	fetch('/epolicy/api/login', { method: 'POST', body: JSON.stringify({ user: txtUserName.value, password: txtPassword.value }) })
		.then(function (r) {
			if (r.ok) {
				location = '/epolicy/transaction.html?portal=' + portal;
			} else {
				r.json().then(function (e) { document.getElementById('message').textContent = e.error; });
			}
		});
}
